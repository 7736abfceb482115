/*
 * Fragment that hosts a CustomWebview, with a logger and analytics sinks injected lazily through
 * Koin. onCreateView inflates the content layout, looks up the web view by ID and wraps both in a
 * binding the fragment keeps. The logger is internal so that helper callbacks in this package,
 * such as the error logger, can reach it through the fragment.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.WebviewContainerBinding
import app.callback2.AppsFlyerEventSource
import app.callback2.ScreenViewTracker
import app.callback2.SalesForceEventStream
import androidx.viewbinding.ViewBindings
import br.com.talbetra.feature_logger.logger.LoggerWrap
import com.example.feature_webview.CustomWebview
import com.shoestock.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomWebViewFragment : Fragment(), KoinComponent
{
    // Null until onCreateView runs; it then holds the root layout and the web view together.
    private var binding: WebviewContainerBinding? = null
    internal val logger: LoggerWrap by inject()
    private val config: ScreenViewTracker by inject()
    private val analytics: AppsFlyerEventSource by inject()
    private val preferences: SalesForceEventStream by inject()
    // Groups disposables so that they can all be cleared together.
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        val contentView = inflater.inflate(R.layout.view_custom_content_pdp, container, false)

        // The layout must contain the web view, otherwise binding fails
        val webview = ViewBindings.findChildViewById<CustomWebview>(contentView, R.id.custom_content_pdp)
        // Failing here turns a mismatch between layout and ID into an exception that names the
        // missing resource.
        if (webview == null) {
            val resourceName = contentView.resources.getResourceName(R.id.custom_content_pdp)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the inflated root is a ConstraintLayout; any other root type throws a
        // ClassCastException.
        val layout = contentView as ConstraintLayout
        binding = WebviewContainerBinding(layout, webview)
        return layout
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
