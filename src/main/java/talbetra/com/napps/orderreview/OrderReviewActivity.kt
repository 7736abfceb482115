package talbetra.com.napps.orderreview

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.WebviewContainerBinding
import app.orderreview.BindUrlAction
import br.com.talbetra.feature_logger.logger.LoggerWrap
import com.example.feature_webview.CustomWebview
import com.shoestock.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Web view screen for an order review. The "pathOrderReview" extra (set by the home and more
 * screens' deep links) is opened under the after-sales base URL, as MoreWebviewFragment opens its
 * deep link paths.
 */
class OrderReviewActivity : AppCompatActivity(), KoinComponent {

    lateinit var binding: WebviewContainerBinding
    val logger: Lazy<LoggerWrap> = inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = CustomWebview(this)
        val root = ConstraintLayout(this)
        root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = WebviewContainerBinding(root, webView)
        setContentView(binding.root)
        val path = intent.getStringExtra("pathOrderReview") ?: return
        BindUrlAction(this).invoke(
            "${getString(R.string.after_sales_webview_url_base)}$path?isDeepLink=true&isWebview=true"
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
