package talbetra.com.napps.evvofen

import android.os.Bundle
import com.shoestock.R
import app.evvofen.EvvoFenContract
import com.example.feature_webview.CustomWebview
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import talbetra.com.napps.core.BaseActivity

/**
 * Quiz screen: shows the page whose path the "pathQuiz" extra names (under the quiz's base address) in the app's web view, which hands the
 * page's messages to the message bus. While the screen exists, the presenter follows the page's
 * navigation messages and the tracking streams.
 */
class EvvoFenActivity : BaseActivity() {

    private val presenter: EvvoFenContract by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = CustomWebview(this)
        setContentView(webView)
        init()
        webView.loadUrl(getString(R.string.evvo_fen_webview_url_base) + intent.getStringExtra("pathQuiz").orEmpty())
        presenter.subscribeMessages()
        presenter.subscribeTracking()
    }

    override fun onDestroy() {
        presenter.unbind()
        super.onDestroy()
    }

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun pageLocation(): String = javaClass.simpleName

    override fun pageType(): String = ""

    override fun screenClass(): String = javaClass.simpleName

    override fun screenName(): String = ""
}
