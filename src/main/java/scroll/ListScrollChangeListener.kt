package scroll

import android.view.View
import pellenia.ProductListFragment

/**
 * The product list's scroll listener (case id of the list fragment's lambdas): the app bar shows
 * itself lifted while the list is scrolled away from its top.
 */
class ListScrollChangeListener(val fragment: ProductListFragment, val id: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.appBar?.setLifted(v.canScrollVertically(-1))
    }
}
