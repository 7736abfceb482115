/*
 * Routes a click to one of many screens, dialogs and views, chosen by an integer code fixed when
 * the listener is built. The listener holds the receiver as an untyped `target`, and `onClick`
 * casts it to the type that goes with `kind` before calling into it. Some codes only dismiss or
 * close the receiver. Others read state from the receiver, such as text fields, presenters, image
 * lists or navigation controllers, and then record analytics, navigate, or start a screen.
 */
package br.com.talbetra.core.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsTracker
import br.com.talbetra.offeronsite.OnSiteTaggingTypeEnum
import br.com.talbetra.otpauthentication.view.OTPAuthenticationBottomSheetDialog
import br.com.talbetra.postalcode.PostalCodeModule
import br.com.talbetra.questionsanswers.ask.AskQuestionBottomSheetFragment
import br.com.talbetra.ui.dialog.view.NSDialog
import br.com.talbetra.uicomponents.attributeselector.AttributeSelectorView
import br.com.talbetra.uicomponents.text.TextUtils
import br.com.talbetra.wishlist.ui.WishlistItemView
import app.torderel.TordeRelBottomSheet
import com.shoestock.R
import pellenia.ProductListFragment
import filter.FilterBottomSheetFragment
import app.freegift.FreeGiftBottomSheet
import homeui.NotificationFragment
import app.deeplink2.navigate
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.couponpage.CouponPageFragment
import talbetra.com.napps.home.v2.view.NewHomeFragment
import talbetra.com.napps.offeronsite.OfferOnSiteActivity
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.multimedia.presentation.ProductImageFragment
import talbetra.com.napps.pdp.multimedia.presentation.ZoomActivity_
import talbetra.com.napps.shipping.ShippingQueryView
import talbetra.com.napps.welcome.WelcomeFragment
import talbetra.com.napps.core.AdminFragment
import app.pdp.listeners.SellerPageBottomSheet
import app.shipping2.ShippingDeliveryView
import checkout.webview.CheckoutWebViewFragment

/**
 * Click listener that forwards the click to the handler selected by [kind] on [target].
 */
class DispatchingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * `view` is forwarded unchanged to the handlers that accept it; only code 24 requires it to be
     * non-null.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> ImageViewBuilder.handleClick(target as ImageViewBuilder, view)
            1 -> (target as OTPAuthenticationBottomSheetDialog).dismiss()
            2 -> PostalCodeModule.handleClick(target as PostalCodeModule, view)
            3 -> AskQuestionBottomSheetFragment.onSendQuestionClick(target as AskQuestionBottomSheetFragment, view)
            4 -> (target as NSDialog).dialog?.dismiss()
            5 -> AttributeSelectorView.handleComboClick(target as AttributeSelectorView, view)
            6 -> WishlistItemView.dispatchBuyClick(target as WishlistItemView, view)
            7 -> (target as BuyButtonModule).handleClick()
            8 -> {
                val fragment = target as AdminFragment
                val text = fragment.mCustomUrl.text.toString()
                // `applyServer` runs only when `TextUtils.isNullOrEmpty` rejects the field's
                // current text, so a blank custom URL field does nothing.
                if (!TextUtils.isNullOrEmpty(text)) {
                    fragment.applyServer(text)
                }
            }
            9 -> (target as DialogFragment).dismiss()
            10 -> (target as CheckoutWebViewFragment).activity?.onBackPressed()
            11 -> (target as CouponPageFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            12 -> {
                val bottomSheet = target as TordeRelBottomSheet
                // The primary callback is nullable and is skipped when unset; it runs before
                // `dismiss`, so it still sees the sheet in its open state.
                bottomSheet.onPrimaryClick?.invoke()
                bottomSheet.dismiss()
            }
            13 -> {
                val bottomSheet = target as FilterBottomSheetFragment
                // The confirm callback fires before the sheet closes, matching the order used for
                // code 12.
                bottomSheet.listener.onConfirm()
                bottomSheet.dismiss()
            }
            14 -> (target as FreeGiftBottomSheet).dismiss()
            15 -> (target as NewHomeFragment).navigate(R.id.home_action_search_action)
            16 -> (target as BaseActivity).onBackPressed()
            17 -> {
                val fragment = target as ProductListFragment
                val presenter = fragment.presenter
                val type = OnSiteTaggingTypeEnum.SELECT_ICON.type
                // The listing selection is tagged with the SELECT_ICON type before the offer
                // screen is started, so the event is recorded even if the launch fails.
                presenter.firebaseAnalytics.trackListName(type)
                fragment.startActivity(Intent(fragment.activity, OfferOnSiteActivity::class.java))
            }
            18 -> {
                val fragment = target as NotificationFragment
                AnalyticsTracker.trackEvent(fragment.activity, "VoltarParaLoja")
                // The same localized search term supplies the title and, through
                // `TextUtils.getSearchUrl`, the product list URL, so both always describe one
                // search.
                val term = fragment.getString(R.string.term_search)
                val bundle = Bundle()
                bundle.putString("mTitle", term)
                bundle.putBoolean("mFromSearch", true)
                bundle.putString("mProductListUrl", TextUtils.getSearchUrl(term))
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_notificationCenterFragment_to_lst_product_nav, bundle, null)
            }
            19 -> (target as Activity).finish()
            20 -> (target as ProductDetailActivity).addCart()
            21 -> (target as SellerPageBottomSheet).dismiss()
            22 -> {
                val fragment = target as ProductImageFragment
                AnalyticsTracker.trackEventWithLabel(fragment.activity, "ampliar_imagem", fragment.productType)
                val activity = fragment.activity
                // The zoom screen gets the fragment's image URLs, the index currently shown and
                // the SKU, so it can open on the same image.
                val intent = ZoomActivity_.IntentBuilder(activity)
                    .zoomImages(fragment.zoomImageUrls)
                    .currentPosition(fragment.currentPosition)
                    .productSku(fragment.sku)
                    .get()
                // The intent goes through the fragment's own launcher with no options, so any
                // result returns to that launcher's callback.
                fragment.launcher.launch(intent, null)
            }
            23 -> (target as ShippingDeliveryView).onTryAgainClick.invoke()
            // `view!!` throws NullPointerException if the framework passes a null view for this
            // code.
            24 -> (target as ShippingQueryView).onClearClicked(view!!)
            else -> {
                val fragment = target as WelcomeFragment
                val welcomeActions = fragment.accessService
                val activity = fragment.requireActivity()
                val title = fragment.getString(R.string.privacy_policy_activity_title)
                welcomeActions.openWebView(activity, title)
            }
        }
    }
}
