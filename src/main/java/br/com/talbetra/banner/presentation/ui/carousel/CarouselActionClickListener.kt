package br.com.talbetra.banner.presentation.ui.carousel

import android.view.View
import android.widget.EditText
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.uicomponents.choosestore.ChooseStoreAdapter
import br.com.talbetra.uicomponents.selector.SelectorView
import br.com.talbetra.uicomponents.switchinfo.SwitchInfo
import com.shoestock.R
import callbacks.ActivityCallback
import reviews.ReviewDescription
import ui.selectdata.SelectableData
import ui.selectdata.SelectableDataAdapter
import mydata.MyDataActivity
import phoneupdate.PhoneUpdateBottomSheet
import talbetra.com.napps.model.checkout.Person
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity
import talbetra.com.napps.settings.bravovel.BravoVelFragment

/**
 * Click listener that runs one of several click actions, chosen by [kind],
 * on the captured [target] and [payload].
 */
@Suppress("RedundantConstructorKeyword")
class CarouselActionClickListener constructor(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Each kind fixes the types of target and payload. The casts are unchecked until the click, so
     * a mismatched pairing fails there with ClassCastException.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> BannerCardsSliderHorizontalViewHolder.onButtonClick(
                target as (BannerViewModel) -> Unit,
                payload as BannerViewModel,
                v,
            )
            1 -> ChooseStoreAdapter.ViewHolder.onItemClick(
                target as ChooseStoreAdapter.ViewHolder,
                payload as ChooseStoreAdapter,
                v,
            )
            2 -> SelectorView.onSecondButtonClick(target as SelectorView, payload as () -> Unit, v)
            3 -> SwitchInfo.dispatchClick(target as (String) -> Unit, payload as String, v)
            4 -> (target as SelectableDataAdapter).onSelect.invoke(payload as SelectableData)
            5 -> {
                val activity = target as MyDataActivity
                val person = payload as Person
                // Only the other-phone field counts as mobile; a click from any other view is
                // treated as a home number.
                val phoneType = if (v.id == R.id.register_phone_another_edit) {
                    "MOBILE"
                } else {
                    "HOME"
                }
                // The clicked view must be an EditText. Its current text is sent as the number
                // being replaced.
                val oldPhoneNumber = (v as EditText).text.toString()
                val email = person.email
                PhoneUpdateBottomSheet(oldPhoneNumber, email, phoneType, ActivityCallback(activity, 2))
                    .show(activity.supportFragmentManager, "UpdateDataChangePhoneBottomSheet")
            }
            6 -> (target as ProductDetailActivity).onReviewsLoaded(
                payload as ReviewsDetailDomain,
                null,
            )
            7 -> {
                val activity = target as BelvaTiaActivity
                val description = payload as ReviewDescription
                val reportReviewOptionsButton = activity.binding.reportReviewOptionsButton
                val reviewId = description.reviewId
                // With no current review author, both author fields fall back to empty strings.
                val authorId = activity.currentReviewAuthor()?.authorId ?: ""
                val authorName = activity.currentReviewAuthor()?.authorName ?: ""
                activity.showReportReviewOptions(
                    reportReviewOptionsButton,
                    reviewId,
                    authorId,
                    authorName,
                    description.sourceName ?: "",
                )
            }
            else -> {
                // Any kind outside 0 to 7 lands here rather than raising an error.
                val fragment = target as BravoVelFragment
                val question = payload as Pair<*, *>
                // Only the pair's first element is read, and it must be an AllItemsBody. The
                // second element is ignored.
                fragment.viewModel.preferenceQuestionSelected(question.first as AllItemsBody)
            }
        }
    }
}
