/*
 * Extension helpers for moving between screens. Fragment and View helpers drive the Navigation
 * component through safeNavigate, which logs failures instead of throwing. Context helpers build
 * intents for activities, web views, the store and external links, and some choose an activity
 * result launcher based on the caller's type. Coupon links are routed to openDeepLink with a
 * different feature toggle per case.
 */
@file:JvmName("NavigationExtensionsKt")

package app.deeplink2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.remoteconfig.model.DeviceRootedConfig
import app.util.FeatureToggleChecker
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.couponpage.CouponPageFragment
import talbetra.com.napps.home.v2.view.NewHomeFragment
import talbetra.com.napps.login.forgotmypassword.ResetPasswordActivity
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.sellerpage.SellerPageActivity
import talbetra.com.napps.subhome.SubHomeFragment
import talbetra.com.napps.webview.WebViewActivity_
import br.com.talbetra.reviews.views.ReviewsType
import timber.log.Timber
import com.shoestock.R

/**
 * Navigate to specific fragment.
 * @param: Fragment caller.
 * @param: arguments to destination fragment (optional).
 * @param: navigationOptions (optional).
 * */
fun Fragment.navigate(
    @IdRes destinationId: Int,
    args: Bundle? = null,
    navigationOptions: NavOptions? = null
) {
    // Any exception from finding the controller or navigating is logged and dropped, for example
    // when a second tap arrives after the destination changed.
    safeNavigate {
        findNavController().navigate(destinationId, args, navigationOptions)
    }
}

fun View.navigateWithView(@IdRes destinationId: Int, args: Bundle?) {
    safeNavigate {
        // The controller is looked up from the view hierarchy rather than from a fragment.
        Navigation.findNavController(this).navigate(destinationId, args, null)
    }
}

/**
 * Runs a navigation action, logging instead of crashing when the destination already changed.
 */
fun safeNavigate(navigation: () -> Unit) {
    try {
        navigation()
    } catch (e: Exception) {
        Timber.e("Navigation already called(maybe button was tapped to fast), the destination was changed. $e")
    }
}

/**
 * Passes an empty bundle rather than null, so the destination always receives an arguments object.
 */
internal fun View.navigateToCoupon() {
    navigateWithView(
        R.id.nav_to_coupon_page,
        bundleOf()
    )
}

internal fun CouponPageFragment.navigateToCouponProductList(params: String) {
    // This calls the controller directly, not through safeNavigate, so a navigation exception
    // reaches the caller. The URL goes under the mProductListUrl key.
    findNavController().navigate(
        R.id.coupon_page_nav_to_lst_product_nav, bundleOf(
            "mProductListUrl" to params,
        )
    )
}

internal fun SubHomeFragment.navigateToSubHomeProductList(params: String) {
    findNavController().navigate(
        R.id.sub_home_nav_to_lst_product_nav, bundleOf(
            "mProductListUrl" to params,
        )
    )
}

internal fun NewHomeFragment.navigateToHomeProductList(args: () -> Bundle) {
    // args is invoked before navigate runs, so an exception while building the bundle is not
    // caught by safeNavigate.
    navigate(
        R.id.home_nav_to_product_lst,
        args()
    )
}

fun Context.openProductDetail(
    sellerId: String? = null,
    reviewType: ReviewsType? = null,
    productCode: () -> String
) {
    // productCode is invoked once here. A null sellerId or reviewType is still put, so the keys
    // exist with null values.
    val intent = Intent(this, ProductDetailActivity::class.java)
        .putExtra("mProductCode", productCode())
        .putExtra("mSellerId", sellerId)
        .putExtra("REVIEW_TYPE", reviewType)
    // Activities that own a result launcher use it so the result returns to them, and any other
    // context starts the activity with no result.
    when (this) {
        is BottomNavigationActivity -> goToPdpLaunch.launch(intent)
        is ProductDetailActivity -> reviewLauncher.launch(intent)
        is SellerPageActivity -> activityResultLauncher.launch(intent)
        else -> startActivity(intent)
    }
}

fun Context.openSellerPage(sellerId: String) {
    try {
        // toInt throws for a non-numeric id such as 12a. That exception, like a failed launch, is
        // caught below, so nothing opens and only a log line is written.
        val intent =
            Intent(this, SellerPageActivity::class.java)
                .putExtra("sellerIdExtra", sellerId.toInt())
        if (this is ProductDetailActivity) {
            belvaTiaLauncher.launch(intent)
        } else {
            startActivity(intent)
        }
    } catch (e: Exception) {
        Timber.e("Could not open seller page for id $sellerId")
    }
}

fun Context.openResetPassword(token: String) {
    val resetIntent = Intent(this, ResetPasswordActivity::class.java)
    resetIntent.putExtra("code_reset", token)
    startActivity(resetIntent)
}

fun Context.openWebViewFromConfig(
    config: DeviceRootedConfig
) {
    WebViewActivity_.IntentBuilder(this)
        .setScreenName(config.screenName)
        .setToolbarTitle(config.screenTitle)
        .setUrl(config.url)
        .flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .start()
}

fun Context.openPlayStore() {
    try {
        // When no activity handles the market scheme, ActivityNotFoundException switches to the
        // https store page. A failure there is not caught.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$packageName".toUri()
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

fun Context.openPrivacyPolicy(privacyPolicyUrl: String) {
    WebViewActivity_.IntentBuilder(this)
        .setScreenName("/menu/mais/sobreapp/privacidade")
        .setUrl(privacyPolicyUrl)
        .setToolbarTitle(this.getString(R.string.privacy_policy_activity_title))
        .start()
}

fun Context.openExternalUrl(url: String) {
    // Any failure, such as no app handling the URI, is logged with the URL, and nothing opens.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                url.toUri()
            )
        )
    } catch (e: Exception) {
        Timber.e("Url is external but it is broken: $url")
    }
}

fun Context.openRegulations(regulationUrl: String) {
    WebViewActivity_.IntentBuilder(this)
        .setToolbarTitle(this.getString(R.string.more_regulations_feed))
        .setScreenName("/novidades")
        .setUrl(regulationUrl)
        .start()
}

fun Context.openCoupon(subItem: String, path: String, storeConfig: StoreConfig) {
    // Built from the lowercased app label, so a label of Shop gives cupom-shop. Kotlin lowercase
    // uses the root locale.
    val slashCupom =
        "cupom-${getString(R.string.app_label).lowercase()}"
    when (subItem) {
        "landing" -> {
            openDeepLink(
                this,
                path.takeIf { it.contains("sub") } ?: "sub/$path",
                subItem,
                FeatureToggleChecker.isToggleEnabled(storeConfig, 117)
            )
        }

        // A cp sub item is passed on as slashCupom, so both spellings reach openDeepLink the same
        // way.
        slashCupom, "cp" -> {
            openDeepLink(
                this,
                path,
                slashCupom,
                FeatureToggleChecker.isToggleEnabled(storeConfig, 119)
            )
        }

        else -> openDeepLink(
            this,
            path,
            subItem,
            FeatureToggleChecker.isToggleEnabled(storeConfig, 103)
        )
    }
}
