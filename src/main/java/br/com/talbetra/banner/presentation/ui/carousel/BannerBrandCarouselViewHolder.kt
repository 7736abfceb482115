/*
 * Shows one banner in the brand carousel. bind loads the banner image fitted without transforms
 * and turns the banner into a BannerTracking stored on the holder. Both the click callback and the
 * impression callback send that same stored tracking, so bind must run before impressionViewed.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.databinding.ItemBannerBrandCarouselBinding
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.core.image.loadImage
import com.bumptech.glide.request.RequestOptions
import org.koin.core.component.KoinComponent

class BannerBrandCarouselViewHolder(
    val binding: ItemBannerBrandCarouselBinding,
    private val sendImpression: (BannerTracking) -> Boolean
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Replaced on every bind, so after recycling, clicks and impressions report the banner bound
     * last. Reading it before the first bind throws, because it is lateinit.
     */
    private lateinit var bannerTracking: BannerTracking

    fun bind(
        banner: BannerViewModel,
        onItemClick: (BannerTracking) -> Unit,
    ) {
        this.bannerTracking = banner.transformTo()
        binding.bannerImage.loadImage(
            url = banner.url,
            requestOptions = RequestOptions().fitCenter().dontTransform()
        )
        binding.bannerImage.setOnClickListener { view ->
            dispatchClick(onItemClick, this, view)
        }
    }

    /**
     * Returns whatever sendImpression returns for the tracking stored by the latest bind.
     */
    fun impressionViewed() = sendImpression(bannerTracking)

    companion object {

        // Reads holder.bannerTracking when the click happens, not when the listener is set, so the
        // click reports the current binding. The view argument is ignored.
        private fun dispatchClick(
            onItemClick: (BannerTracking) -> Unit,
        	holder: BannerBrandCarouselViewHolder,
            @Suppress("UNUSED_PARAMETER") view: View
        ) {
            onItemClick.invoke(holder.bannerTracking)
        }
    }
}
