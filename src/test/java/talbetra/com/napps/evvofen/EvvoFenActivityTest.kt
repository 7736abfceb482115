package talbetra.com.napps.evvofen

import app.deeplink2.openDeepLink
import com.shoestock.R
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.example.feature_webview.WebViewCommunicationInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.WAIT_MS

/**
 * The quiz screen as the product list and the deep links open it: its web view loads the page
 * whose path the "pathQuiz" extra names, with JavaScript on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class EvvoFenActivityTest {

    /** The link appshoestock://br/seu-ritmo/corrida: the page of its path under the quiz's base address. */
    @Test
    fun theQuizPageOfTheLinksPathIsLoaded() {
        val app = RuntimeEnvironment.getApplication()
        openDeepLink(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), "corrida", "seu-ritmo", false)
        val controller = Robolectric.buildActivity(EvvoFenActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        val webView = webViewIn(controller.get().window.decorView)!!
        assertEquals(app.getString(R.string.evvo_fen_webview_url_base) + "corrida", shadowOf(webView).lastLoadedUrl)
        assertEquals(true, webView.settings.javaScriptEnabled)
        controller.destroy()
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** The page's "navigationTo" message (FreedomSDK.serviceApp, as the page posts it) with a product path opens that product's page. */
    @Test
    fun aNavigationMessageFromTheQuizOpensTheProductItNames() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, EvvoFenActivity::class.java).putExtra("pathQuiz", "https://www.example.com/quiz/corrida")
        val controller = Robolectric.buildActivity(EvvoFenActivity::class.java, intent).setup()
        try {
            val page = shadowOf(webViewIn(controller.get().window.decorView)!!).getJavascriptInterface("FreedomSDK") as WebViewCommunicationInterface
            page.serviceApp("{\"serviceName\":\"navigationTo\",\"parameters\":{\"path\":\"/pdp/ABC-1234-01\"}}")
            var next: Intent? = null
            val deadline = System.currentTimeMillis() + WAIT_MS
            while (next == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
                next = shadowOf(app).nextStartedActivity
            }
            assertEquals("app://navigation/pdp/ABC-1234-01", next?.dataString)
        } finally {
            controller.destroy()
        }
    }
}
