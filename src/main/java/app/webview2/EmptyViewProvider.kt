/*
 * Finds the empty-state view inside the given CustomWebview by its resource id each time the
 * function is invoked.
 */
package app.webview2

import br.com.talbetra.uicomponents.emptyview.EmptyView
import com.example.feature_webview.CustomWebview
import com.shoestock.R

class EmptyViewProvider(
    private val webview: CustomWebview
) : () -> EmptyView {
    override fun invoke(): EmptyView {
        return webview.findViewById(R.id.container_empty_view)
    }
}
