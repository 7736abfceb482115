package app.pdp

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.myorders.ChangePaymentActivity_
import talbetra.com.napps.splash.AppStartTest

/**
 * The long-press overlay (built as LongPressMenuListener builds it) holds DorveNiaView_, whose
 * mini PDP has its buy button, attribute selector and presenter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DorveNiaOverlayTest {

    @Test
    fun theOverlaysMiniPdpHasItsViews() {
        // The mini PDP's buy button needs a BaseActivity, as where the long press happens; any one hosts it.
        val activity = Robolectric.buildActivity(ChangePaymentActivity_::class.java).setup().get()
        val overlay = DorveNiaOverlayInflated(activity, "123")
        overlay.onFinishInflate()

        assertNotNull(overlay.content.cartView)
        assertNotNull(overlay.content.attributeSelector)
        assertNotNull(overlay.content.presenter)
    }
}
