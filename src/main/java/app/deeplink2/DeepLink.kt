/*
 * Turns a deep-link action into an in-app screen. openDeepLink derives an action code from subItem
 * and picks a branch. Most branches hand an (Intent) -> Unit builder, either a Link class or a
 * lambda, to startDeepLinkActivity. That function makes an ACTION_VIEW intent scoped to this app's
 * package, lets the builder set data and flags, then starts it. Several actions branch on
 * isLoggedIn, and unknown actions fall back to home; the "ch" and "seu-ritmo" actions start
 * explicit activities instead.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import br.com.talbetra.core.util.removeQueryStringUrl
import br.com.talbetra.model.config.App
import com.shoestock.R
import talbetra.com.napps.checkout.HostWebviewActivity
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.evvofen.EvvoFenActivity

/**
 * Evaluated once, when this file's top-level code is first used; storeConfig must be set by then
 * or the !! throws.
 */
val app: App = CustomApplication.getInstance().storeConfig!!.configuration.app

fun openCart(context: Context) {
    startDeepLinkActivity(context) {
        it.data = Uri.parse(context.getString(R.string.navigation_cart))
    }
}

/**
 * subItem is substituted without encoding; callers pass either the raw subItem or couponKey.
 */
fun openCouponPage(context: Context, subItem: String) {
    startDeepLinkActivity(context) {
        it.data = Uri.parse(context.getString(R.string.navigation_coupon_page, subItem))
    }
}

fun openHome(context: Context) {
    startDeepLinkActivity(context) {
        it.data = Uri.parse(context.getString(R.string.navigation_home))
    }
}

/**
 * url gets a "lst/" prefix, so "abc" fills the format argument as "lst/abc"; the three flags clear
 * the existing task so the list becomes its root.
 */
fun openLstProduct(context: Context, url: String) {
    startDeepLinkActivity(context) { intent ->
        intent.apply {
            data = Uri.parse(context.getString(R.string.navigation_lst_product, "lst/$url"))
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}

fun openEvvoFen(context: Context, path: String) {
    val intent = Intent(context, EvvoFenActivity::class.java)
    intent.putExtra("pathQuiz", path)
    context.startActivity(intent)
}

/**
 * A null isLoggedIn counts as logged out, since every check compares with == true; path is
 * forwarded as each branch's target.
 */
fun openDeepLink(context: Context, path: String, subItem: String, isLoggedIn: Boolean?) {
    // lowercase() uses the root locale, so a label "Foo" gives "cupom-foo"; the value serves both
    // as a branch key and as a coupon page argument.
    val couponKey = "cupom-${context.getString(R.string.app_label).lowercase()}"
    // Only this derived value selects the branch; the "landing" and couponKey branches still
    // forward subItem unchanged.
    val appLinkAction = subItem.removeQueryStringUrl()

    when (appLinkAction) {
        // Host webview
        "ch" -> {
            context.startActivity(Intent(context, HostWebviewActivity::class.java))
        }
        // Product page
        "p" -> {
            // { path } is read when PdpLink.invoke runs, which happens synchronously inside
            // startDeepLinkActivity before the activity starts.
            startDeepLinkActivity(context, PdpLink(context) { path })
        }
        //LST Product
        "l" -> {
            openLstProduct(context, path)
        }
        //Department menu
        "d" -> {
            startDeepLinkActivity(context, DepartmentMenuLink(context, path))
        }
        // Orders page (I want to track an order)
        "o" -> {
            // Here and in "od", "el" and "vl", a logged-in user gets a link built on
            // navigation_more_webview, while false or null gets the other link.
            if (isLoggedIn == true) {
                startDeepLinkActivity(
                    context,
                    OrdersWebviewLink(
                        context,
                        "orders"
                    )
                )
            } else {
                startDeepLinkActivity(context, OrderListLink(context))
            }
        }
        // # Order detail (tracking an order)
        "od" -> {
            if (isLoggedIn == true) {
                startDeepLinkActivity(
                    context,
                    OrderWebviewLink(context, path)
                )
            } else {
                startDeepLinkActivity(context, OrderDetailLink(context, path))
            }
        }
        //Exchange & Returns
        "el" -> {
            if (isLoggedIn == true) {
                startDeepLinkActivity(
                    context, MoreWebviewLink(
                        context, "my-exchanges"
                    )
                )
            } else {
                startDeepLinkActivity(context, MyExchangeListLink(context))
            }
        }
        // Wishlist
        "wl" -> {
            startDeepLinkActivity(context, SetWishDeeplinkData(context))
        }

        "vl" -> {
            // Vouchers list
            if (isLoggedIn == true) {
                startDeepLinkActivity(
                    context,
                    MyVouchersLink(
                        context, "my-vouchers"
                    )
                )
            } else {
                startDeepLinkActivity(context, VoucherDeepLink(context))
            }
        }

        // Cart
        "c" -> {
            openCart(context)
        }
        //My account
        "a" -> {
            startDeepLinkActivity(context, MyAccountLink(context))
        }
        //Search page
        "b" -> {
            startDeepLinkActivity(context, SearchLink(context) { path })
        }
        //News feed page
        "nf" -> {
            startDeepLinkActivity(context, NewsFeedLink(context))
        }
        // Reset the password screen
        "rp" -> {
            startDeepLinkActivity(context, ResetPasswordLink(context) { path })
        }
        // #Seller page
        "sp" -> {
            startDeepLinkActivity(context, SellerPageLink(context, path))
        }

        // Friendly Search
        "friendly" -> {
            startDeepLinkActivity(context, FriendlySearchDeepLink(context, path))
        }

        // Home
        "home" -> {
            openHome(context)
        }
        // Webview menu
        "wv" -> {
            startDeepLinkActivity(
                context,
                WebviewMenuLink(context, "webview-menu")
            )
        }
        // Webview page static
        "institucional" -> {
            // Only these two path values open configured pages; any other path opens home.
            when (path) {
                "regulamentos" -> {
                    context.openRegulations(app.regulationsUrl)
                }
                "politica-de-privacidade" -> {
                    context.openPrivacyPolicy(app.privacyPolicy)
                }
                else -> {
                    openHome(context)
                }
            }
        }

        // Sub home
        "landing" -> {
            if (isLoggedIn == true) {
                // subItem and path become the two trailing segments of the sub-home URI;
                // logged-out users get home.
                startDeepLinkActivity(context, SubHomeLink(context, subItem, path))
            } else {
                openHome(context)
            }
        }

        // Spot Cupons
        couponKey -> {
            if (isLoggedIn == true) {
                openCouponPage(context, subItem)
            } else {
                openHome(context)
            }
        }

        // Spot Cupom
        "cupom" -> {
            // Both "cupom" and "cp" open the coupon page with couponKey and skip the login check.
            openCouponPage(context, couponKey)
        }

        // Spot Cupom
        "cp" -> {
            openCouponPage(context, couponKey)
        }

        // Customer area
        "customer-area" -> {
            startDeepLinkActivity(context, CustomerAreaLink(context, path))
        }

        // Order review
        "or" -> {
            startDeepLinkActivity(context, OrderReviewLink(context, path))
        }

        // Guided experience
        "seu-ritmo" -> openEvvoFen(context, path)

        else -> {
            openHome(context)
        }
    }
}

// Starts an ACTION_VIEW intent restricted to this app's package and returns it
fun startDeepLinkActivity(context: Context, onProvideIntent: (Intent) -> Unit): Intent {
    // onProvideIntent runs after setPackage, so each builder fills data and may replace flags on
    // an intent already confined to this package.
    val intent = Intent(Intent.ACTION_VIEW).apply {
        this.setPackage(context.packageName)
        onProvideIntent.invoke(this)
    }
    // Nothing is caught here; if no activity in the package resolves the intent,
    // ActivityNotFoundException reaches the caller.
    context.startActivity(intent)
    return intent
}
