/*
 * Runs one of several item click actions, chosen by kind, with target and payload cast inside the
 * chosen branch, so each kind needs its matching types. Kinds 0 to 2 pass the callback, the holder
 * or model, and the clicked view to static handlers on view holders. Kind 3 shows a free gift
 * disclaimer. Every other value opens the report options for a review.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.view.View
import br.com.talbetra.banner.presentation.ui.fullcarousel.BannerFullCarouselViewHolder
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel
import br.com.talbetra.messagecenter.view.MessageViewHolder
import app.ui.freegift.FreeGiftClickListener
import talbetra.com.napps.freegift.model.FreeGift
import talbetra.com.napps.pdp.domain.ReviewDomain
import talbetra.com.napps.belvatia.presentation.BelvaTiaActivity

/**
 * Click listener that runs one of several click actions, chosen by [kind],
 * on the captured [target] and [payload].
 */
@Suppress("RedundantConstructorKeyword")
class CarouselItemClickListener constructor(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0 to 3 reaches the else branch, which expects a BelvaTiaActivity
        // target.
        when (kind) {
            0 -> BannerSliderHorizontalViewHolder.invokeClick(
                target as (BannerSliderHorizontalViewHolder) -> Unit,
                payload as BannerSliderHorizontalViewHolder,
                v,
            )
            1 -> BannerFullCarouselViewHolder.onBannerClick(
                target as (BannerFullCarouselViewHolder) -> Unit,
                payload as BannerFullCarouselViewHolder,
                v,
            )
            2 -> MessageViewHolder.onMessageClick(
                target as (InboxMessageUiModel) -> Unit,
                payload as InboxMessageUiModel,
                v,
            )
            3 -> {
                val freeGift = target as FreeGift
                val adapterOnClick = payload as FreeGiftClickListener
                val disclaimer = freeGift.disclaimer
                // A gift without a disclaimer makes the click do nothing.
                if (disclaimer != null) {
                    adapterOnClick.showDisclaimer(disclaimer)
                }
            }
            else -> {
                val activity = target as BelvaTiaActivity
                val domain = payload as ReviewDomain
                val reportReviewOptionsButton = activity.binding.reportReviewOptionsButton
                val reviewId = domain.reviewId
                // With no current author, the author id and name are sent as empty strings.
                val authorId = activity.currentReviewAuthor()?.authorId ?: ""
                val authorName = activity.currentReviewAuthor()?.authorName
                // The options are anchored on the activity's reportReviewOptionsButton rather than
                // on the clicked view.
                activity.showReportReviewOptions(
                    reportReviewOptionsButton,
                    reviewId,
                    authorId,
                    authorName ?: "",
                    domain.sourceName,
                )
            }
        }
    }
}
