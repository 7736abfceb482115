/*
 * Turns messages posted by the cart web view into native actions on the owning CartFragment. With
 * type 0, the handler routes each request by its service name. Those services are deep-link
 * navigation, a cart-count update built from a SalesForceSend payload, and analytics events passed
 * to the session manager. Any other type only reacts to a pageView start by starting a timing
 * track. As an Rx Consumer, each request is handled synchronously in accept, reaching the
 * fragment's logger, prefs, session manager and analytics sender through their value properties.
 */
package app.cart

import app.webview.analytics.FeatureFlags
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.analytics.legacy.model.SalesForceSend
import br.com.talbetra.feature_logger.logger.HandlerLogger
import br.com.talbetra.util.handlerDeepLinkPath
import com.example.feature_webview.model.WebViewMessageRequest
import com.shoestock.R
import logging.LogTags
import io.reactivex.functions.Consumer
import talbetra.com.napps.checkout.HostWebviewActivity
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.model.database.Prefs_
import app.util.DateUtils2

/**
 * The type fixed here decides which of the two branches in accept ever runs for this instance.
 */
class WebViewMessageHandler(
    val fragment: CartFragment,
    val type: Int
) : Consumer<WebViewMessageRequest> {

    override fun accept(webViewMessageRequest: WebViewMessageRequest) {
        // Type 0 handles service calls from the web view, any other type tracks page views
        if (type == 0) {
            if (webViewMessageRequest.serviceName.equals("navigationTo")) {
                val destinationMap = webViewMessageRequest.parameters
                val destinationType: String
                // A missing path parameter becomes an empty string before handlerDeepLinkPath
                // splits it into a destination code and its parameter string.
                val (first, second) = (
                    if (destinationMap?.get("path") != null) destinationMap["path"].toString() else ""
                ).handlerDeepLinkPath()
                destinationType = first
                var params = second
                // Each known code navigates and returns at once. Only an unknown code falls out of
                // the when, gets logged, and then leads to the home destination below.
                when (destinationType) {
                    "p" -> {
                        val bundle = Bundle()
                        // For the p code, the whole parameter string is passed as the product
                        // code.
                        bundle.putString("mProductCode", params)
                        NavHostFragment.findNavController(fragment).navigate(
                            R.id.action_cart_webview_nav_to_product_detail_action,
                            bundle,
                            null
                        )
                        return
                    }
                    "b" -> {
                        // Unless the parameters already hold a q= query, every gender filter is
                        // appended. For example, marca=x opens
                        // busca?marca=x&genero=masculino&...&genero=menina.
                        if (!params.contains("q=")) {
                            params =
                                params + "&genero=masculino&genero=feminino&genero=bebe-menino&genero=bebe-menina&genero=menino&genero=menina"
                        }
                        fragment.navigateToProductList("busca?$params")
                        return
                    }
                    "l" -> {
                        fragment.navigateToProductList(params)
                        return
                    }
                    "ch" -> {
                        // If the fragment has no context, nothing is started. It still returns, so
                        // there is no fallback to home.
                        fragment.context?.let {
                            fragment.startActivity(Intent(it, HostWebviewActivity::class.java))
                        }
                        return
                    }
                    else -> HandlerLogger.sendWarn(
                        fragment::class.java,
                        "Deep link unknown",
                        LogTags.DEEP_LINK,
                        listOf(
                            "Destination" to destinationType,
                            "Path" to params
                        )
                    )
                }
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_cart_webview_nav_to_home, null, null)
            } else if (webViewMessageRequest.serviceName.equals("updateIconItemCart")) {
                // The !! throws if the message has no parameters. The result is kept on the
                // fragment, and a null result is only logged.
                fragment.salesForceSend =
                    SalesForceSend.create(webViewMessageRequest.parameters!!)
                if (fragment.salesForceSend == null) {
                    fragment.logger.value.sendWarn(
                        fragment::class.java,
                        "Cannot create SalesForceSend object",
                        Exception(),
                        emptyList()
                    )
                } else {
                    val sForceSend: Prefs_ = fragment.prefs.value
                    // The quantity is stored in the cartTotalItems preference. The badge is
                    // refreshed only when the hosting activity is a BottomNavigationActivity.
                    sForceSend.cartTotalItems().put(
                        fragment.salesForceSend!!.quantity
                    )
                    val activity: FragmentActivity? = fragment.activity
                    if (activity is BottomNavigationActivity) {
                        (activity as BottomNavigationActivity).updateCartBadge()
                    }
                }
            } else if (webViewMessageRequest.serviceName.equals("analytics.freedom")) {
                fragment.sessionManager.value.sendEvent(webViewMessageRequest)
            } else {
                fragment.logger.value.sendWarn(
                    fragment::class.java,
                    "Don't found service",
                    Exception(),
                    emptyList()
                )
            }
        } else {
            // Both conditions must hold; other statuses and messages without parameters are
            // ignored.
            if (webViewMessageRequest.parameters?.get("eventName") == "pageView" &&
                webViewMessageRequest.parameters?.get("status") == "start"
            ) {
                // The as String? casts throw if either value is present but not a string. A
                // missing pageType is sent as an empty string.
                val timestamp =
                    webViewMessageRequest.parameters?.get("date") as String?
                val pageType =
                    webViewMessageRequest.parameters?.get("pageType") as String?
                fragment.analyticsSender.value.trackStart(
                    DateUtils2.parseDateTime(timestamp),
                    pageType.orEmpty()
                )
            }
        }
    }
}
