/*
 * Routes messages sent from the fragment's webview to app screens. A "requestCredentials" message
 * starts the login activity through the fragment's result launcher and passes along the message's
 * callback id as the service webview id. Any other message has its "path" parameter split by
 * handlerDeepLinkPath into a page key and an id. The page key then picks a navigation action,
 * falling back to the home screen.
 */
package app.more

import android.os.Bundle
import br.com.talbetra.util.handlerDeepLinkPath
import app.deeplink2.openPlayStore
import com.example.feature_webview.model.WebViewMessageRequest
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.more.MoreWebviewFragment

class WebviewMessageHandler(private val fragment: MoreWebviewFragment) :
    Function1<WebViewMessageRequest, Unit> {
    override fun invoke(request: WebViewMessageRequest) {
        // Only serviceName is checked first; every other service name, including null, falls
        // through to path-based navigation. There, a missing parameters map or path is turned into
        // the text "null" by toString before parsing.
        when {
            request.serviceName == "requestCredentials" -> {
                // The launcher belongs to the fragment, so the launched activity's result is
                // delivered back to that fragment.
                fragment.resultLauncher.launch(
                    ChooseLoginActivity_.ChooseLoginActivityBuilder(fragment.activity)
                        .withRoute(2)
                        .withServiceWebViewId(request.callbackId)
                        .get(),
                    null
                )
            }
            else -> {
                (request.parameters?.get("path")).toString().handlerDeepLinkPath().let { (page, id) ->
                    // Unknown destinations fall back to the home screen
                    when (page) {
                        "p" -> {
                            // For "p", the parsed id becomes mProductCode; for example, a path
                            // parsed as page "p" and id "123" opens product detail for code 123.
                            val bundle = Bundle().apply {
                                putString("mProductCode", id)
                            }
                            // Every branch that navigates uses the fragment's NavController with
                            // no navigation options.
                            NavHostFragment.findNavController(fragment).navigate(
                                R.id.action_more_webview_nav_to_product_detail_action,
                                bundle,
                                null
                            )
                        }
                        "s" -> {
                            // The address list gets mIsFromCheckout set to false, and the parsed
                            // id is not used for this key.
                            val bundle = Bundle().apply {
                                putBoolean("mIsFromCheckout", false)
                            }
                            NavHostFragment.findNavController(fragment).navigate(
                                R.id.action_more_webview_nav_to_addressListActivity,
                                bundle,
                                null
                            )
                        }
                        "mc" -> {
                            // The message center, account and about screens get no arguments, so
                            // the parsed id is ignored for these keys.
                            NavHostFragment.findNavController(fragment).navigate(
                                R.id.action_more_webview_nav_to_messageCenterFragment,
                                null,
                                null
                            )
                        }
                        "a" -> {
                            NavHostFragment.findNavController(fragment).navigate(
                                R.id.action_more_webview_nav_to_myAccountActivity,
                                null,
                                null
                            )
                        }
                        "aboutapp" -> {
                            NavHostFragment.findNavController(fragment).navigate(
                                R.id.action_more_webview_nav_to_aboutFragment,
                                null,
                                null
                            )
                        }
                        "evaluateapp" -> {
                            // Opens the store listing from the fragment's context; requireContext
                            // throws if the fragment is not attached.
                            fragment.requireContext().openPlayStore()
                        }
                        else -> {
                            NavHostFragment.findNavController(fragment).navigate(
                                R.id.action_more_webview_nav_to_home,
                                null,
                                null
                            )
                        }
                    }
                }
            }
        }
    }
}
