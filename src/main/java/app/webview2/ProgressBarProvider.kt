/*
 * Finds the progress-bar container inside the given CustomWebview by its resource id on every
 * call.
 */
package app.webview2

import android.widget.FrameLayout
import com.example.feature_webview.CustomWebview
import com.shoestock.R

class ProgressBarProvider(
    private val webview: CustomWebview
) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        return webview.findViewById(R.id.container_progress_bar)
    }
}
