package view.clicklistener

import android.view.View

/**
 * Type 0 is the recommended communication's primary action, 1 the personalization price view's
 * disclaimer; every type calls action.
 */
class PersonalizationClickListener(val action: () -> Unit, val type: Int) :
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
