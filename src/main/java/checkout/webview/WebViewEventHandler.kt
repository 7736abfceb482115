/*
 * Routes analytics messages from the checkout web view to the fragment's session tracker by their
 * eventName. Order events pass their params map on, and pageView events record a checkout start
 * date or, on finish, a page view. Missing parameters or other names and statuses do nothing.
 */
package checkout.webview

import app.util.DateUtils2
import com.example.feature_webview.model.WebViewMessageRequest

internal class WebViewEventHandler(private val fragment: CheckoutWebViewFragment) : (WebViewMessageRequest) -> Unit {
   override operator fun invoke(request: WebViewMessageRequest) {
      request.parameters?.let { data ->
         val eventName = data["eventName"].toString()

         if (eventName == "order") {
            fragment.sessionTracker.trackEvent(data["params"] as Map<String, Any>)
         } else if (eventName == "pageView") {
            val status = data["status"].toString()

            if (status == "start") {
               if (data["pageType"] == "checkout") {
                  fragment.sessionTracker.setStartDate(DateUtils2.parseDateTime(data["date"].toString()))
               }
            } else if (status == "finish") {
               // The second argument is the current UTC date and time joined by a single space.
               fragment.sessionTracker.trackPageView(DateUtils2.parseDateTime(data["date"].toString()), DateUtils2.currentDateUtc() + " " + DateUtils2.currentTimeUtc())
            }
         }
      }
   }
}
