package checkout.webview

import common.TaskRunnable
import talbetra.com.napps.checkout.HostWebviewActivity

internal class CloseHostActivityHandler(private val fragment: CheckoutWebViewFragment) : (Boolean) -> Unit {
   override operator fun invoke(handled: Boolean) {
      // Assigned first, so the flag is in place before the close task is posted.
      fragment.hostBackHandled = handled

      (fragment.activity as HostWebviewActivity).runOnUiThread(
         TaskRunnable(
            "CLOSE",
            fragment.activity as HostWebviewActivity,
            15
         )
      )
   }
}
