/*
 * A click listener that maps an integer selector to one of 25 handlers, casting target to the type
 * that branch expects, so a wrong pairing fails with ClassCastException only when clicked.
 * Branches dismiss, cancel or finish the target, forward to a static or member handler, or start
 * navigation and analytics. Selectors are positional: any value above 23, or below 0, falls into
 * the WelcomeHelpFragment branch, and renumbering changes the behavior of every listener built
 * with an existing number.
 */
package br.com.talbetra.feature_report_review.presentation

import app.account.social.MyAccountActivity
import actionsheet.ActionBottomSheet
import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.fragment.app.DialogFragment
import android.view.View
import androidx.core.app.TaskStackBuilder
import br.com.talbetra.analytics.JavaWrapperSendAnalytics
import br.com.talbetra.offeronsite.OnSiteTaggingTypeEnum
import br.com.talbetra.otpauthentication.view.OTPAuthenticationBottomSheetDialog
import br.com.talbetra.postalcode.update.UpdatePostalCodeBottomSheetFragment
import br.com.talbetra.questionsanswers.ask.AskQuestionBottomSheetFragment
import br.com.talbetra.wishlist.ui.WishlistItemView
import com.shoestock.R
import app.shipping2.ShippingDeliveryView
import app.filter2.FilterListAdapter
import app.pdp.attributes.AttributeModal
import talbetra.com.napps.login.forgotmypassword.ResetPasswordActivity
import talbetra.com.napps.offeronsite.OfferOnSiteActivity
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.dordetro.presentation.view.ButtonDordeTroModule
import talbetra.com.napps.settings.bravovel.BravoVelFragment
import talbetra.com.napps.subhome.SubHomeFragment
import talbetra.com.napps.welcome.WelcomeHelpFragment
import app.pdp.listeners.CharacteristicsBottomSheet
import app.pdp.listeners.SellerPageBottomSheet
import app.register.PersonalDataFormBase
import pellenia.ProductListFragment
import app.customtab.CustomTabView
import androidx.core.app.NavUtils

/** Routes a click to the handler chosen by [selector]. */
class ViewClickDispatcher(val target: Any, val selector: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (selector) {
            0 -> ReportReviewBottomSheetFragment.handleCloseButtonClick(target as ReportReviewBottomSheetFragment, view)
            1 -> (target as OTPAuthenticationBottomSheetDialog).dismiss()
            2 -> UpdatePostalCodeBottomSheetFragment.onApplyClick(target as UpdatePostalCodeBottomSheetFragment, view)
            3 -> AskQuestionBottomSheetFragment.onCloseClick(target as AskQuestionBottomSheetFragment, view)
            4 -> WishlistItemView.dispatchRemoveClick(target as WishlistItemView, view)
            5 -> (target as Dialog).cancel()
            6 -> (target as ActionBottomSheet).onActionClick()
            7 -> (target as AttributeModal).handleClickCallback()
            8 -> (target as DialogFragment).dismiss()
            9 -> (target as CustomTabView).onClick()
            // performClick toggles the checkbox and runs its own listener, the same as tapping it
            // directly.
            10 -> (target as FilterListAdapter.SimpleViewHolder).checkBox.performClick()
            11 -> (target as Activity).finish()
            12 -> {
                val activity = target as ResetPasswordActivity
                // Both password fields are read at click time, so the presenter receives exactly
                // what is on screen together with the stored reset code.
                activity.presenter.resetPassword(
                    activity.codeReset,
                    activity.passwordEditText.text.toString(),
                    activity.confirmPasswordEditText.text.toString()
                )
            }
            // The !! throws NullPointerException if the fragment's viewHolder is still null when
            // the click arrives.
            13 -> (target as ProductListFragment).viewHolder!!.filterQuantityView.mRefineImage.performClick()
            14 -> {
                val activity = target as MyAccountActivity
                // NavUtils returns null when the activity declares no parent, which is turned into
                // an immediate crash here.
                val intent = NavUtils.getParentActivityIntent(activity)
                    ?: throw IllegalStateException("No Parent Activity Intent")
                // When the parent belongs to another task, a fresh back stack is built; otherwise
                // CLEAR_TOP makes navigateUpTo drop the activities above the existing parent.
                if (activity.shouldUpRecreateTask(intent)) {
                    val builder = TaskStackBuilder.create(activity)
                    builder.addNextIntentWithParentStack(intent)
                    builder.startActivities()
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.navigateUpTo(intent)
                }
            }
            15 -> (target as DialogFragment).dismiss()
            16 -> (target as CharacteristicsBottomSheet).dismiss()
            17 -> {
                val activity = target as ProductDetailActivity
                // The analytics click is sent before the update flow opens, so it is recorded even
                // if opening fails.
                JavaWrapperSendAnalytics.sendGaClick("Aviso", "comunicacao_sugerida-atualizar")
                activity.openAppUpdate()
            }
            18 -> (target as SellerPageBottomSheet).dismiss()
            19 -> (target as ButtonDordeTroModule).onCancel()
            // callOnClick runs the field's click listener directly, without the sound and
            // accessibility event that performClick adds.
            20 -> (target as PersonalDataFormBase).mobilePhoneEdit.callOnClick()
            21 -> (target as BravoVelFragment).presenter.loadBravoVelQuestions()
            22 -> {
                val deliveryView = target as ShippingDeliveryView
                // Feeds the current zip code back into the change handler, re-running its work for
                // the value already set.
                deliveryView.onZipCodeChanged(deliveryView.zipCode)
            }
            23 -> {
                val fragment = target as SubHomeFragment
                AnalyticsTracker.trackOnSiteEvent(OnSiteTaggingTypeEnum.SELECT_ICON.type)
                fragment.startActivity(Intent(fragment.activity, OfferOnSiteActivity::class.java))
            }
            else -> {
                // requireActivity throws IllegalStateException if the fragment is detached; the
                // localized terms title is passed to the help service's web view.
                val fragment = target as WelcomeHelpFragment
                val router = fragment.helpService
                val activity = fragment.requireActivity()
                val title = fragment.getString(R.string.use_terms_activity_title)
                router.openWebView(activity, title)
            }
        }
    }
}
