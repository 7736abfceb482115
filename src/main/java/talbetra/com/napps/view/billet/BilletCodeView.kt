package talbetra.com.napps.view.billet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R
import talbetra.com.napps.core.copyCoupon
import talbetra.com.napps.ticket.BillingSlipTicket

/**
 * Shows a billing slip's code with a button that copies it. BilletCodeView_ inflates
 * view_billet_code into it and binds the views.
 */
open class BilletCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    var billetCodeText: NStyleTextView? = null

    @JvmField
    var billetObsText: NStyleTextView? = null

    @JvmField
    var copyBilletButton: NStyleButton? = null

    @JvmField
    var billetText: NStyleTextView? = null

    @JvmField
    var billetNumberInfo: NStyleRelativeLayout? = null

    /**
     * A ticket with hideObs hides the observation text; a null code shows an empty code.
     */
    fun bind(ticket: BillingSlipTicket) {
        billetCodeText?.text = ticket.billingSlipCode.orEmpty()
        billetObsText?.visibility = if (ticket.hideObs) View.GONE else View.VISIBLE
    }

    /**
     * Puts the shown code on the clipboard.
     */
    fun copyBilletCode() {
        context.copyCoupon(billetCodeText?.text?.toString().orEmpty(), R.string.payment_billet_title)
    }
}
