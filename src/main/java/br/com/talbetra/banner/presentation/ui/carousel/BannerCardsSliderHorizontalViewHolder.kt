/*
 * Shows one banner as a horizontal slider card with an image, a title label and a bold button. The
 * container and the button both report the banner through the same action. Clicks build a fresh
 * BannerTracking from the model with BannerTrackingFactory. Impressions instead use the tracking
 * made by transformTo at bind time, so clicks and impressions come from two different conversions
 * of the same banner. bind must run before impressionViewed.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.databinding.ItemBannerCardsSliderHorizontalBinding
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.ga.BannerTrackingFactory
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.core.image.loadImage
import com.bumptech.glide.request.RequestOptions

class BannerCardsSliderHorizontalViewHolder(
    val binding: ItemBannerCardsSliderHorizontalBinding,
    private val sendImpression: (BannerTracking) -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Used only by impressionViewed. It is lateinit, so calling impressionViewed before bind
     * throws.
     */
    private lateinit var bannerTracking: BannerTracking

    fun bind(
        item: BannerViewModel,
        action: (BannerTracking) -> Unit,
    ) {
        this.bannerTracking = item.transformTo()
        // The lambda captures this bind's item, and each rebind replaces the listener, so clicks
        // always describe the current banner.
        binding.bannerCardsSliderHorizontalContainer.setOnClickListener {
            handleContainerClick(action, item, it)
        }
        binding.bannerCardsSliderHorizontalImage.loadImage(
            url = item.url,
            requestOptions = RequestOptions().fitCenter().dontTransform()
        )
        binding.bannerCardsSliderHorizontalTextViewLabel.setText(item.title)
        binding.bannerCardsSliderHorizontalButton.setTypeface(Typeface.DEFAULT_BOLD)
        binding.bannerCardsSliderHorizontalButton.setOnClickListener {
            handleButtonClick(action, item, it)
        }
    }

    /**
     * Returns whatever sendImpression returns for the tracking made at the latest bind.
     */
    fun impressionViewed() = sendImpression(bannerTracking)

    companion object {
        // Does the same work as handleButtonClick, so the two click targets send identical events.
        // The view argument is ignored.
        private fun handleContainerClick(
            action: (BannerTracking) -> Unit,
            model: BannerViewModel,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            action.invoke(BannerTrackingFactory.create(model))
        }

        private fun handleButtonClick(
            action: (BannerTracking) -> Unit,
            model: BannerViewModel,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            action.invoke(BannerTrackingFactory.create(model))
        }
    }
}
