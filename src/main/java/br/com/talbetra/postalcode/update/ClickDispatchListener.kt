/*
 * Routes clicks from many unrelated screens and views through a single listener class. The integer
 * `kind` passed to the constructor picks one `when` branch. That branch casts `target` to the type
 * it expects and runs that screen's action, sometimes passing along the clicked view. The only
 * state is the two constructor fields, fixed at creation. The caller must pair each kind with a
 * matching target, or the cast throws when the click happens.
 */
package br.com.talbetra.postalcode.update

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.postalcode.R
import br.com.talbetra.productlist.SearchUrl
import br.com.talbetra.questionsanswers.ask.AskQuestionBottomSheetFragment
import br.com.talbetra.uicomponents.sellerdescription.SellerDescriptionView
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.wishlist.ui.WishlistItemView
import app.torderel.TordeRelBottomSheet
import app.dordetro.AttributesAdapter
import app.dordetro.ClickProductAnalyticsSender
import app.deeplink2.navigate
import app.deeplink2.openProductDetail
import app.dialog2.DialogClickListener
import analytics.AnalyticsTracker
import app.more.navigateToLogin
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.login.ChooseLoginActivity
import talbetra.com.napps.login.forgotmypassword.ForgotMyPasswordSuccess
import talbetra.com.napps.more.MoreFragment
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductItemDordeTroViewModule
import talbetra.com.napps.pdp.multimedia.presentation.VideoPageFragment
import talbetra.com.napps.pdp.multimedia.presentation.ZoomActivity_
import talbetra.com.napps.personalizations.Personalization3PActivity
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import talbetra.com.napps.sellerpage.SellerPageActivity
import talbetra.com.napps.subhome.SubHomeFragment
import talbetra.com.napps.welcome.WelcomeHelpFragment
import talbetra.com.napps.wishlist.WishListFragment
import newsfeed.NewsFeedBannerLayout
import phoneupdate.UpdateDataBottomSheet
import app.bravovel.BravoVelPresentationFragment
import app.register.PersonalDataFormBase
import app.shipping2.ShippingDeliveryView

/**
 * Shared View.OnClickListener; [kind] selects which click action runs on [target].
 */
class ClickDispatchListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every branch does an unchecked cast of `target`, so a wrong pairing fails at click time
        // with a ClassCastException, not when the listener is created.
        when (kind) {
            0 -> {
                // Kinds 0 to 3 and 11 call a handler reached through the target's class name,
                // passing both the target and the clicked view.
                UpdatePostalCodeBottomSheetFragment.onCloseClick(target as UpdatePostalCodeBottomSheetFragment, view)
            }
            1 -> {
                AskQuestionBottomSheetFragment.onNewQuestionClick(target as AskQuestionBottomSheetFragment, view)
            }
            2 -> {
                SellerDescriptionView.onSeeMoreClick(target as SellerDescriptionView, view)
            }
            3 -> {
                WishlistItemView.dispatchTapClick(target as WishlistItemView, view)
            }
            4 -> {
                (target as BaseActivity).clearSearchText(view)
            }
            5 -> {
                (target as TordeRelBottomSheet).dismiss()
            }
            6 -> {
                val activity = target as ChooseLoginActivity
                // The Apple login method is recorded on the activity before sign-in starts; the
                // analytics event and micro conversion follow the login call.
                activity.loginMethod = "appleLogin"
                activity.socialLoginManager.withApple(activity).doLogin()
                AnalyticsTracker.trackEvent(activity.app, "Login Apple")
                activity.app.sendMicroConversion(activity.screenMap)
            }
            7 -> {
                val activity = target as ForgotMyPasswordSuccess
                // The bottom navigation screen is opened first, then `finish()` removes this
                // success screen so Back does not return to it.
                activity.startActivity(Intent(activity, BottomNavigationActivity_::class.java))
                activity.finish()
            }
            8 -> {
                (target as (View) -> Unit).invoke(view)
            }
            9 -> {
                val fragment = target as MoreFragment
                // A non-empty stored user name takes the signed-in path: a confirm dialog whose OK
                // is handled by `DialogClickListener` with kind 3 and whose Cancel only closes it;
                // otherwise the user is sent to login.
                if (!TextUtils.isNullOrEmpty(fragment.mActivity.prefs.userName().get())) {
                    val builder = AlertDialog.Builder(fragment.requireContext(), R.style.DialogTheme)
                    builder.setTitle(com.shoestock.R.string.warn)
                    builder.setMessage(com.shoestock.R.string.logout_dialog_msg)
                    builder.setPositiveButton(com.shoestock.R.string.ok, DialogClickListener(fragment, 3))
                    builder.setNegativeButton(com.shoestock.R.string.cancel, null)
                    builder.create().show()
                } else {
                    fragment.navigateToLogin(2)
                }
            }
            10 -> {
                val fragment = target as UpdateDataBottomSheet
                // The phone number is read from the sheet at click time and handed straight to the
                // presenter.
                fragment.presenter.submitNewPhone(fragment.newPhone())
            }
            11 -> {
                NewsFeedBannerLayout.dispatchClick(target as NewsFeedBannerLayout, view)
            }
            12 -> {
                val activity = target as ProductDetailActivity
                // The event is always logged with the SKU; the size chart opens only if both the
                // modal and its action are non-null.
                AnalyticsTracker.trackEventWithLabel(activity, "tabela_medidas", activity.productSku)
                activity.attributeModal?.sizeChartAction?.invoke(activity.productSku)
            }
            13 -> {
                val holder = target as AttributesAdapter.AttributeViewHolder
                // The position is read when the click happens and can be -1 if the holder is not
                // currently bound to an item.
                holder.onItemClick.invoke(holder.adapterPosition)
            }
            14 -> {
                val module = target as ProductItemDordeTroViewModule
                // Analytics is sent before the product detail screen is opened.
                BaseAnalytics.sendAnalytics(ClickProductAnalyticsSender(module))
                val context = module.context
                context.openProductDetail(productCode = ProductItemDordeTroViewModule.CodeProvider(module))
            }
            15 -> {
                val fragment = target as VideoPageFragment
                val activity = fragment.activity
                // The zoom screen receives the fragment's current image URLs, position and video
                // URL.
                val intent = ZoomActivity_.IntentBuilder(activity)
                    .zoomImages(fragment.imageZoomUrls)
                    .currentPosition(fragment.currentPosition)
                    .videoUrl(fragment.videoUrl)
                    .get()
                // Launching through the fragment's result launcher lets the fragment receive the
                // result when the zoom screen returns.
                fragment.resultLauncher.launch(intent, null)
            }
            16 -> {
                (target as Personalization3PActivity).onBackPressed()
            }
            // Kind 17 is the home phone's pencil: it fires the home phone field's own listener, so
            // both paths behave the same.
            17 -> {
                (target as PersonalDataFormBase).homePhoneEdit.callOnClick()
            }
            18 -> {
                (target as BelvaTiaActivity).finish()
            }
            19 -> {
                val activity = target as SellerPageActivity
                // Opens the bottom navigation screen with the seller's search URL, using the
                // seller name as both toolbar title and seller name, and marks it as coming from
                // search.
                BottomNavigationActivity_.intent(activity)
                    .listUrl(SearchUrl.forSeller(activity.sellerId))
                    .toolbarTitle(activity.sellerInfo.sellerName()).sellerId(activity.sellerId).sellerName(activity.sellerInfo.sellerName())
                    .isFromSearch(true).start()
            }
            20 -> {
                val fragment = target as BravoVelPresentationFragment
                // The onboarding event is pushed before the dialog appears; the dialog has one
                // button, handled by `fragment.onCancelAnsweredClick`.
                BaseAnalytics_.getInstance_(fragment.context)
                    .pushEvent("/preference-center/onboarding", "BravoVel", "Agora N\u00e3o")
                val builder = AlertDialog.Builder(fragment.requireActivity(), R.style.DialogTheme)
                val message = fragment.requireActivity()
                    .getString(com.shoestock.R.string.preference_center_message_cancel_answered)
                builder.setMessage(message)
                builder.setPositiveButton(
                    fragment.requireActivity()
                        .getString(com.shoestock.R.string.preference_center_button_cancel_answered),
                    fragment.onCancelAnsweredClick
                )
                builder.create().show()
            }
            21 -> {
                (target as ShippingDeliveryView).onTrackClick.invoke()
            }
            22 -> {
                val fragment = target as SubHomeFragment
                // Navigates to search with no arguments.
                fragment.navigate(com.shoestock.R.id.sub_home_to_search_action, null)
            }
            23 -> {
                val fragment = target as WelcomeHelpFragment
                val helpActions = fragment.helpService
                val activity = fragment.requireActivity()
                // The help center is opened with the hosting activity.
                helpActions.openHelpCenter(activity)
            }
            else -> {
                // Any kind not handled above, including negative values, lands here.
                val fragment = target as WishListFragment
                // Reloads using the wish list limit's current value at click time.
                fragment.wishListPresenter.onAttributeSelected(fragment.maxProductsOnWishList)
            }
        }
    }
}
