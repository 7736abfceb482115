/*
 * Click handler that starts the item cancel screen for a result under request code 9998, sliding
 * it in from below.
 */
package orderproduct

import android.view.View
import com.shoestock.R
import talbetra.com.napps.model.rma.RmaRule
import talbetra.com.napps.fbrma.rmacancelitem.RmaCancelItemActivity_

/**
 * Opens the choice of items to cancel for the product's delivery.
 */
class CancelItemClickListener(private val productView: OrderProductView, private val rmaRule: RmaRule?) : View.OnClickListener {
    /**
     * rmaOrder is read at click time, so whatever value the product view holds then is what gets
     * sent.
     */
    override fun onClick(v: View?) {
        RmaCancelItemActivity_.StarterBuilder(productView.context)
            .setRmaOrder(productView.rmaOrder)
            .setRmaRule(rmaRule)
            .startForResult(9998)
            .withAnimation(R.anim.transition_in_up, R.anim.transition_none)
    }
}
