package checkout.webview

import com.example.feature_webview.services.model.UpdateHeaderModel
import common.TaskRunnable
import talbetra.com.napps.checkout.HostWebviewActivity

internal class UpdateHeaderHandler(private val fragment: CheckoutWebViewFragment) : (UpdateHeaderModel) -> Unit {
   override operator fun invoke(data: UpdateHeaderModel) {
      // An empty title leaves the action bar unchanged; a null action bar skips the call.
      if (data.title.isNotEmpty()) {
         (fragment.activity as HostWebviewActivity).supportActionBar?.u(data.title)
      }

      // An empty backButton posts no task at all.
      if (data.backButton.isNotEmpty()) {
         (fragment.activity as HostWebviewActivity).runOnUiThread(TaskRunnable(data.backButton, fragment.activity as HostWebviewActivity, 15))
      }
   }
}
