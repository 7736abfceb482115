package checkout.webview

import androidx.appcompat.widget.Toolbar
import com.shoestock.R
import talbetra.com.napps.checkout.HostWebviewActivity

internal class CloseHostActivityHandler(private val fragment: CheckoutWebViewFragment) : (Boolean) -> Unit {
   override operator fun invoke(handled: Boolean) {
      // Assigned first, so the flag is in place before the close icon is posted.
      fragment.isHostBackHandled = handled

      val host = fragment.activity as HostWebviewActivity
      host.runOnUiThread { showBackButton(host, "CLOSE") }
   }
}

/**
 * Sets the host toolbar's navigation icon for the web view's back button type: "CLOSE" shows a
 * close icon, any other type the back arrow.
 */
internal fun showBackButton(host: HostWebviewActivity, backButton: String) {
   host.findViewById<Toolbar>(R.id.activity_host_webview_toolbar)?.setNavigationIcon(
      if (backButton == "CLOSE") R.drawable.ic_close else R.drawable.ic_arrow_back_white_24dp
   )
}
