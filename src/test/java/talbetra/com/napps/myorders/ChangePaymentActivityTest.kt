package talbetra.com.napps.myorders

import android.view.View
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest

/**
 * The change-payment screen holds the CartToPayed module, which shows both its notices by default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ChangePaymentActivityTest {

    @Test
    fun theScreenShowsThePaymentNotices() {
        val activity = Robolectric.buildActivity(ChangePaymentActivity_::class.java).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.payment_not_approved_textView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.payment_disclaimer_textView).visibility)
    }
}
