/*
 * Builds a vertical row in code: a header line with the radio button and the title, and below it
 * the info container, hidden until showInfo makes it visible.
 */
package talbetra.com.napps.checkout.payment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import br.com.talbetra.ui.custom.customview.NStyleTextView

/**
 * One payment method: its selector and title, with the method's details below (hidden until shown).
 */
class PaymentItemView(context: Context) : LinearLayout(context) {

    @JvmField
    val selectorView = RadioButton(context).also { it.isClickable = false }

    @JvmField
    val titleText = NStyleTextView(context)

    @JvmField
    val infoContainer = PaymentInfoContainer(context, null).also { it.visibility = View.GONE }

    /**
     * Header first and container second, so the details always appear under the selector.
     */
    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.addView(selectorView)
        header.addView(titleText)
        addView(header)
        addView(infoContainer)
    }

    fun setChecked(checked: Boolean) {
        selectorView.isChecked = checked
    }

    fun showInfo() {
        infoContainer.visibility = View.VISIBLE
    }
}
