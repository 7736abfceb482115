/*
 * Renders one banner image and reports clicks with tracking data built from that banner.
 */
package br.com.talbetra.banner.presentation.ui.fullcarousel

import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.databinding.ItemBannerFullCarouselBinding
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.ga.BannerTrackingFactory
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.core.image.loadImage
import com.bumptech.glide.request.RequestOptions

internal class BannerFullCarouselViewHolder(
    val binding: ItemBannerFullCarouselBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reassigned on every bind. The click listener reads this field when a click happens, so a
     * recycled holder reports the banner it shows now.
     */
    private lateinit var bannerTracking: BannerTracking

    fun bind(
        item: BannerViewModel,
        action: (BannerTracking) -> Unit
    ) {

        bannerTracking = BannerTrackingFactory.create(item)

        with(binding.bannerCarouselImage) {
            loadImage(item.url, RequestOptions().fitCenter().dontTransform())
            setOnClickListener { action(bannerTracking) }
        }
    }
}
