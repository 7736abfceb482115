package talbetra.com.napps.fbrma

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rmaoptionbase.RmaOptionBaseActivity
import talbetra.com.napps.fbrma.rmaconfirmation.RmaConfirmationActivity_
import talbetra.com.napps.fbrma.rmaoption.RmaOptionActivity_
import talbetra.com.napps.fbrma.rmareason.RmaReasonActivity_
import talbetra.com.napps.model.rma.RmaOrder
import talbetra.com.napps.model.rma.RmaOrderId
import talbetra.com.napps.model.rma.RmaReason
import talbetra.com.napps.model.rma.RmaRule
import talbetra.com.napps.splash.AppStartTest
import utils.RmaTypeTitles

/**
 * The return flow as the order detail screen starts it: a reason, then the refund option, then
 * the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class RmaFlowTest {

    private fun order() = RmaOrder().apply {
        orderId = RmaOrderId("P-1", "1", "BR")
        prodSku = "SKU-1"
        prodName = "Running shoe"
        prodQtd = 1
        type = RmaTypeTitles.TYPE_RETURN
        products = arrayListOf()
    }

    @Test
    fun aSubReasonGoesOnToTheOptionsWithTheReasonOnTheProduct() {
        val sub = RmaReason().apply { id = 7; description = "Too small" }
        val intent = RmaReasonActivity_.RmaReasonIntentBuilder(RuntimeEnvironment.getApplication())
            .setRmaOrder(order()).setReasonId(3).setReasonList(arrayListOf(sub)).get()
        val activity = Robolectric.buildActivity(RmaReasonActivity_::class.java, intent).setup().get()

        val row = activity.itemList.getChildAt(0) as TextView
        assertEquals("Too small", row.text.toString())
        row.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RmaOptionActivity_::class.java.name, next.component?.className)
        val product = (next.getSerializableExtra("mRmaOrder") as RmaOrder).rmaProducts.single()
        assertEquals("3", product.rmaReasonId)
        assertEquals("7", product.rmaSubReasonId)
    }

    @Test
    fun aCardPaidOrderOffersTheCardRefundAndConfirmsIt() {
        val rule = RmaRule().apply { paymentsType = listOf("CREDIT_CARD") }
        val intent = RmaOptionActivity_.RmaOptionIntentBuilder(RuntimeEnvironment.getApplication())
            .setRmaOrder(order()).setRmaRule(rule).setSelectedProducts(arrayListOf()).get()
        val activity = Robolectric.buildActivity(RmaOptionActivity_::class.java, intent).setup().get()

        assertEquals(2, activity.itemList.childCount)
        activity.itemList.getChildAt(1).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RmaConfirmationActivity_::class.java.name, next.component?.className)
        assertEquals(RmaOptionBaseActivity.OPTION_CARD_REFUND, next.getIntExtra("mConfirmationType", 0))
    }
}
