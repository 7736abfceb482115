/*
 * Shows one banner image with rounded corners in the trio carousel at a width fixed by the
 * adapter, and keeps the bound banner's tracking data for click and impression reports.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.databinding.ItemBannerTrioCarouselBinding
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.core.image.loadImage
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import org.koin.core.component.KoinComponent

class BannerTrioCarouselViewHolder(
    val binding: ItemBannerTrioCarouselBinding,
    private val mWidth: Int,
    private val sendImpression: (BannerTracking) -> Boolean
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    fun bind(banner: BannerViewModel, onItemClick: (BannerTracking) -> Unit) {
        bannerTracking = banner.transformTo()

        binding.bannerCarouselImage.apply {
            // RoundedCorners takes its radius in pixels, so the corners are 16 px whatever the
            // screen density.
            loadImage(banner.url, requestOptions = RequestOptions.bitmapTransform(RoundedCorners(16)))
            // Height is 40% of the width truncated toward zero, e.g. 900 px wide gives 360 px and
            // 853 px gives 341.2, cut to 341.
            layoutParams = FrameLayout.LayoutParams(mWidth, (mWidth * 0.4).toInt())
            requestLayout()
            // The lambda reads bannerTracking at click time, so after a rebind it reports the new
            // banner rather than an earlier one.
            setOnClickListener {
                onItemClick.invoke(bannerTracking)
            }
        }
    }

    private lateinit var bannerTracking: BannerTracking

    /**
     * bind must have run first or the lateinit field throws; the result of sendImpression is
     * passed through unchanged.
     */
    fun impressionViewed(): Boolean {
        return sendImpression(bannerTracking)
    }
}
