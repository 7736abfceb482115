/*
 * Shows one banner image in the horizontal slider at a width computed by the adapter, and keeps
 * the bound banner's tracking data so that clicks and impressions report the item last bound.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.databinding.ItemBannerSliderHorizontalBinding
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.banner.presentation.ui.model.transformTo
import br.com.talbetra.core.image.loadImage
import com.bumptech.glide.request.RequestOptions

class BannerSliderHorizontalViewHolder(
    val binding: ItemBannerSliderHorizontalBinding,
    private val mWidth: Int,
    private val sendImpression: (BannerTracking) -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs on every bind and rebind; replacing bannerTracking first matters because the click
     * listener reads the property only when clicked.
     */
    fun bind(item: BannerViewModel, action: (BannerTracking) -> Unit) {
        bannerTracking = item.transformTo()

        binding.bannerImage.apply {
            loadImage(item.url, requestOptions = RequestOptions().fitCenter().dontTransform())
            // Height is a sixth of the width using integer division, e.g. 850 px wide gives 141 px
            // tall.
            layoutParams = FrameLayout.LayoutParams(mWidth, mWidth / 6)
            requestLayout()
            setOnClickListener {
                action.invoke(bannerTracking)
            }
        }
    }

    private lateinit var bannerTracking: BannerTracking

    /**
     * Valid only after bind has run at least once, since before that the lateinit property throws
     * UninitializedPropertyAccessException; returns whatever sendImpression returns.
     */
    fun impressionViewed(): Boolean {
        return sendImpression(bannerTracking)
    }
}
