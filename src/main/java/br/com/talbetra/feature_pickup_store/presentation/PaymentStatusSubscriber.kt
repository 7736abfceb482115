package br.com.talbetra.feature_pickup_store.presentation

import android.app.Activity
import android.view.View
import com.shoestock.R
import io.reactivex.functions.Consumer
import paymentstatus.StatesErrorConsumer
import talbetra.com.napps.myorders.orderdetail.checkpayment.CheckPaymentStatus

/**
 * Offers the change of payment method on the attached screen only when the back end allows it.
 */
class PaymentStatusSubscriber(private val presenter: StatesErrorConsumer) : Consumer<CheckPaymentStatus> {
    override fun accept(status: CheckPaymentStatus) {
        val screen = presenter.view as? Activity ?: return
        screen.findViewById<View>(R.id.change_payment_method_button)?.visibility =
            if (status.allowChangePayment) View.VISIBLE else View.GONE
    }
}
