/*
 * Wraps the given CustomWebview in a new Koin ParametersHolder on each call, for use as injection
 * parameters.
 */
package app.webview2

import com.example.feature_webview.CustomWebview
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class WebViewDependencyProvider(
    private val webview: CustomWebview
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(webview)
    }
}
