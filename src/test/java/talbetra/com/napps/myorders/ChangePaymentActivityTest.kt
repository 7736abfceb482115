package talbetra.com.napps.myorders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.myorders.changepayment.feedback.ChangePaymentSuccessActivity_
import talbetra.com.napps.splash.AppStartTest

/**
 * The change-payment screen holds the CartToPayed module, which shows both its notices, each with its words, by default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ChangePaymentActivityTest {

    @Test
    fun theScreenShowsThePaymentNotices() {
        val activity = Robolectric.buildActivity(ChangePaymentActivity_::class.java).setup().get()

        for ((id, text) in listOf(R.id.payment_not_approved_textView to R.string.payment_not_approved,
                R.id.payment_disclaimer_textView to R.string.payment_disclaimer)) {
            val notice = activity.findViewById<TextView>(id)
            assertEquals(View.VISIBLE, notice.visibility)
            assertEquals(activity.getString(text), notice.text.toString())
        }
    }

    /** The success answer (nothing in the app opens it yet) opens with its layout under the app's toolbar. */
    @Test
    fun theSuccessScreenOpensUnderTheAppsToolbar() {
        val activity = Robolectric.buildActivity(ChangePaymentSuccessActivity_::class.java).setup().get()

        assertEquals(1, activity.findViewById<ViewGroup>(R.id.main_layout).childCount)
        assertNotNull(activity.supportActionBar)
    }
}
