package view.clicklistener

import android.view.View

/**
 * Type 0 is the recommended communication's secondary action, 1 the seller header's comments
 * button; every type calls action.
 */
class SellerHeaderClickListener(val action: () -> Unit, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // type selects which view's click handler runs
        when (type) {
            0 -> {
                action()
            }
            1 -> {
                action()
            }
            else -> {
                action()
            }
        }
    }
}
