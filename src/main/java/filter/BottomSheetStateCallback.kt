package filter

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<FrameLayout>): BottomSheetBehavior.BottomSheetCallback() {

   // While the sheet is being dragged, move the behavior to state 4
   override fun onStateChanged(bottomSheet: View, newState: Int) {
      if (newState == 1) {
         behavior.setState(4)
      }
   }

   /**
    * Sliding needs no reaction; only state changes are handled.
    */
   override fun onSlide(bottomSheet: View, slideOffset: Float) {
   }
}
