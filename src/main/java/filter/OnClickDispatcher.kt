/*
 * Routes a click to the filter bottom sheet fragment, choosing back-press handling or dismissal by
 * the type fixed at construction.
 */
package filter

import android.view.View

internal class OnClickDispatcher(private val fragment: FilterBottomSheetFragment, private val type: Int) : View.OnClickListener {
   // 0 == handle back press, anything else == dismiss

   override fun onClick(view: View) {
      when(type) {
         0 -> fragment.handleBackPress()
         else -> fragment.dismissAllowingStateLoss()
      }
   }
}
