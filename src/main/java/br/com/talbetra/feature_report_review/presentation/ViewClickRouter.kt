/*
 * A second selector-to-handler click listener: each of its 22 branches casts target to its
 * expected type and runs one action, ranging from dismissing dialogs and forwarding to static
 * handlers to login, logout and navigation flows. Selectors outside 0 to 20 reach the
 * WishListFragment branch, and a target of the wrong type throws ClassCastException at click time.
 */
package br.com.talbetra.feature_report_review.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.weltalor.presentation.ui.view.RecommendedCommunicationView
import br.com.talbetra.model.request.login.LoginRequest
import br.com.talbetra.otpauthentication.view.OTPAuthenticationBottomSheetDialog
import br.com.talbetra.skucoupon.SkuCouponCheckView
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.uicomponents.combobox.ComboBoxView
import br.com.talbetra.uicomponents.text.TextUtils
import app.util.EventBus
import app.torderel.TordeRelBottomSheet
import com.shoestock.R
import analytics.AnalyticsTracker
import app.deeplink2.openPlayStore
import app.filter2.FilterListAdapter
import app.more.MoreOptionsMenuView
import app.pdp.attributes.ResultSupplier
import app.deeplink2.navigate
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.filter.bottom.quick.sort.SortFilterModule
import talbetra.com.napps.login.ChooseLoginActivity
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordActivity
import talbetra.com.napps.more.MoreWebviewFragment
import talbetra.com.napps.pdp.lanlero.LanleRoModule
import talbetra.com.napps.shipping.ShippingQueryView
import talbetra.com.napps.subhome.SubHomeFragment
import talbetra.com.napps.welcome.WelcomeFragment
import talbetra.com.napps.welcome.WelcomeHelpFragment
import talbetra.com.napps.wishlist.WishListFragment
import app.bravovel.BravoVelPresentationFragment
import pellenia.ProductListFragment

/** Routes a click to the handler chosen by [selector]. */
class ViewClickRouter(val target: Any, val selector: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> ReportReviewBottomSheetFragment.handleSendReportClick(target as ReportReviewBottomSheetFragment, view)
            // At runtime the cast checks only that target is a zero-argument function; the
            // declared Unit return is not verified, and the result is ignored.
            1 -> (target as () -> Unit).invoke()
            2 -> (target as OTPAuthenticationBottomSheetDialog).dismiss()
            3 -> SkuCouponCheckView.onLearnMoreClicked(target as SkuCouponCheckView, view)
            4 -> ComboBoxView.onEndIconClick(target as ComboBoxView, view)
            5 -> {
                JavaWrapperSendAnalytics.sendGaClick("Aviso", "comunicacao_sugerida-atualizar")
                (target as BottomNavigationActivity).openPlayStore()
            }
            6 -> {
                val sheet = target as TordeRelBottomSheet
                // The secondary callback runs only when one is set, and the sheet is dismissed
                // either way, after that callback.
                sheet.onSecondaryClick?.invoke()
                sheet.dismiss()
            }
            7 -> SortFilterModule.onDropdownClick(target as SortFilterModule, view)
            8 -> (target as FilterListAdapter.ColorViewHolder).colorCheckBox.performClick()
            9 -> {
                val activity = target as ChooseLoginActivity
                // loginMethod is set before the Google login starts, and the analytics event and
                // micro-conversion are sent once doLogin returns.
                activity.loginMethod = "googleLogin"
                activity.socialLoginManager.withGoogle(activity).doLogin()
                AnalyticsTracker.trackEvent(activity.app, "Login_Google")
                activity.app.sendMicroConversion(activity.screenMap)
            }
            10 -> {
                val activity = target as ForgotMyPasswordActivity
                activity.resetPasswordUseCase.requestPasswordReset(LoginRequest(activity.userInput.text.toString()), null)
            }
            11 -> {
                val fragment = target as ProductListFragment
                // The supplier is invoked once to build the navigation arguments; the cast throws
                // if it returns anything other than a Bundle.
                val args = ResultSupplier(fragment, fragment.mTitle, 3)
                fragment.navigate(R.id.list_product_to_search_action, args.invoke() as Bundle)
            }
            12 -> {
                val fragment = target as MoreWebviewFragment
                // A non-empty stored user name takes the logout-confirmation path; an empty or
                // null one sends the user to the login screen with an mRoute argument.
                if (!TextUtils.isNullOrEmpty(fragment.mActivity.prefs.userName().get())) {
                    val builder = AlertDialog.Builder(
                        fragment.requireContext(),
                        br.com.talbetra.feature_report_review.R.style.DialogTheme
                    )
                    builder.setTitle(R.string.warn)
                    builder.setMessage(R.string.logout_dialog_msg)
                    builder.setPositiveButton(R.string.ok) { _, _ ->
                        (fragment.activity as? BottomNavigationActivity)?.run { logout(); updateCartBadge() }
                    }
                    // A null listener means Cancel only dismisses the dialog.
                    builder.setNegativeButton(R.string.cancel, null)
                    builder.create().show()
                } else {
                    val bundle = Bundle()
                    bundle.putInt("mRoute", 2)
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_more_webview_nav_to_chooseLoginActivity_, bundle, null)
                }
            }
            // The !! throws NullPointerException if onClick receives a null view; branch 17 does
            // the same.
            13 -> MoreOptionsMenuView.onMenuClick(target as MoreOptionsMenuView, view!!)
            14 -> (target as DialogFragment).dismiss()
            15 -> LanleRoModule.onStampClicked(target as LanleRoModule, view)
            16 -> {
                val fragment = target as BravoVelPresentationFragment
                BaseAnalytics_.getInstance_(fragment.context)
                    .pushEvent("/preference-center/onboarding", "BravoVel", "Vamos La")
                // Emits 0 on the shared EventBus subject after the analytics event, leaving its
                // effect to whatever subscribes to that subject.
                EventBus.subject.onNext(0)
            }
            17 -> (target as ShippingQueryView).onRevisitsClicked(view!!)
            // Going through the dispatcher lets any registered back callbacks handle the press
            // before the activity's default back behavior.
            18 -> (target as SubHomeFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            19 -> (target as WelcomeFragment).accessService.acceptConsent()
            // Pops this fragment's navigation graph one level up instead of finishing the
            // activity.
            20 -> NavHostFragment.findNavController(target as WelcomeHelpFragment).navigateUp()
            else -> with(target as WishListFragment) { wishListPresenter.onAttributeSelected(maxProductsOnWishList) }
        }
    }
}
