package orderdetailui

import android.app.Activity
import android.content.DialogInterface
import com.shoestock.R
import talbetra.com.napps.fbrma.rmaoption.RmaOptionActivity_
import utils.RmaTypeTitles

/**
 * Confirms cancelling the whole order (its last item): goes straight to the refund options with
 * the order's products chosen, skipping the choice of items.
 */
class CancelOrderClickListener(private val activity: Activity, private val presenter: OrderDetailPresenter) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val rmaOrder = presenter.lastItemOrder ?: return
        RmaOptionActivity_.RmaOptionIntentBuilder(activity)
            .setRmaOrder(rmaOrder)
            .setRmaRule(presenter.rmaRule)
            .setSelectedProducts(ArrayList(rmaOrder.products.orEmpty()))
            .setActivityTitle(RmaTypeTitles.fromType(rmaOrder.type))
            .startForResult(9998)
            .withAnimation(R.anim.transition_in_up, R.anim.transition_none)
    }
}
