/*
 * Reports the throwable through the fragment's logger, tagged with the fragment's class, then
 * returns a freshly built default UpdateHeaderModel as the result.
 */
package checkout.webview

import com.example.feature_webview.services.model.UpdateHeaderModel

internal class ErrorLogHandler(private val fragment: CheckoutWebViewFragment) : (Throwable) -> UpdateHeaderModel {
   override operator fun invoke(e: Throwable): UpdateHeaderModel {
      fragment.logger.sendError(fragment.javaClass, "Has error", e)

      return UpdateHeaderModel()
   }
}
