/*
 * Applies a header update from the web view to the host activity. A non-empty title replaces the
 * action bar title, and a non-empty back button type is passed to showBackButton on the UI thread;
 * the cast throws unless the fragment sits in a HostWebviewActivity.
 */
package checkout.webview

import com.example.feature_webview.services.model.UpdateHeaderModel
import talbetra.com.napps.checkout.HostWebviewActivity

internal class UpdateHeaderHandler(private val fragment: CheckoutWebViewFragment) : (UpdateHeaderModel) -> Unit {
   override operator fun invoke(data: UpdateHeaderModel) {
      // An empty title leaves the current action bar title unchanged.
      if (data.title.isNotEmpty()) {
         (fragment.activity as HostWebviewActivity).supportActionBar?.setTitle(data.title)
      }

      // An empty backButton posts nothing.
      if (data.backButton.isNotEmpty()) {
         val host = fragment.activity as HostWebviewActivity
         host.runOnUiThread { showBackButton(host, data.backButton) }
      }
   }
}
