package paymentfeedback

import talbetra.com.napps.core.BaseActivity

/**
 * The answer shown once an order's payment was changed. ChangePaymentSuccessActivity_ binds it to
 * activity_change_payment_success.
 */
open class ChangePaymentSuccessActivity : BaseActivity() {

    override fun pageType(): String = ""

    override fun screenName(): String = ""

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
}
