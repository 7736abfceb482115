/*
 * Checks the ExchangeNavigation that Koin resolves under the test application. Each test starts a
 * bare Activity, calls one navigation method and reads the next intent that activity started from
 * its Robolectric shadow.
 */
package talbetra.com.napps.exchange

import android.app.Activity
import android.view.View
import br.com.talbetra.exchanges.view.ExchangeNavigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.webview.WebViewActivity_

/**
 * The exchange cards' navigation as Koin hands it to ExchangeResumeView and ExchangesTrackingView.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ExchangeNavigationImplTest {

    /**
     * Resolved when the test instance is created, so the Koin graph started by the configured
     * application must already exist.
     */
    private val navigation: ExchangeNavigation = KoinJavaComponent.get(ExchangeNavigation::class.java)

    @Test
    fun theVoucherButtonOpensTheVoucherList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        navigation.goToVouchers(View(activity))
        // The voucher list is reached through a deep link in the intent data rather than an
        // explicit class.
        assertEquals("app://navigation/voucher_lst", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theTrackingOpensThePickupPageInTheWebView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        navigation.goToTracking(activity, "https://tracking.example/1")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity_::class.java.name, next.component?.className)
        // The tracking URL reaches WebViewActivity_ unchanged, as the mUrl extra.
        assertEquals("https://tracking.example/1", next.getStringExtra("mUrl"))
    }
}
