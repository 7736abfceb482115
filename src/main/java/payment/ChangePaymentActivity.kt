package payment

import talbetra.com.napps.core.BaseActivity

/**
 * The change-payment screen an order detail opens for an order whose payment may be changed.
 * ChangePaymentActivity_ binds it to activity_change_payment.
 */
open class ChangePaymentActivity : BaseActivity() {

    override fun pageType(): String = ""

    override fun screenName(): String = ""

    override fun pageLocation(): String = this::class.simpleName ?: ""

    override fun screenClass(): String = ""

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
}
