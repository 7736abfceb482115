/*
 * Adapts a list of banner models into RecyclerView items, choosing one layout for the whole list
 * from the bannerType fixed at construction rather than per item. onCreateViewHolder builds that
 * holder kind, sizing some kinds from the parent's measured width, and hands each holder the
 * sendImpression callback. onBindViewHolder then matches the holder's runtime type and binds
 * banners[position] together with onItemClick. The adapter passes sendImpression on but never
 * calls it itself.
 */
package br.com.talbetra.banner.presentation.ui.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.databinding.ItemBannerBrandCarouselBinding
import br.com.talbetra.banner.databinding.ItemBannerCardsSliderHorizontalBinding
import br.com.talbetra.banner.databinding.ItemBannerSliderHorizontalBinding
import br.com.talbetra.banner.databinding.ItemBannerTrioCarouselBinding
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import kotlin.math.roundToInt

class BannerCarouselAdapter(
    private val bannerType: Int,
    private val banners: List<BannerViewModel>,
    private val onItemClick: (BannerTracking) -> Unit,
    private val sendImpression: (BannerTracking) -> Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One item per banner, so an empty list shows nothing and onBindViewHolder is never reached.
     */
    override fun getItemCount() = banners.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch makes the same call, but the smart cast is needed because the holders share
        // no common bind type; a holder matching none of the four is left unbound.
        when (holder) {
            is BannerBrandCarouselViewHolder -> {
                holder.bind(banners[position], onItemClick)
            }
            is BannerSliderHorizontalViewHolder -> {
                holder.bind(banners[position], onItemClick)
            }
            is BannerCardsSliderHorizontalViewHolder -> {
                holder.bind(banners[position], onItemClick)
            }
            is BannerTrioCarouselViewHolder -> {
                holder.bind(banners[position], onItemClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType argument is ignored because the choice rests on bannerType alone, so every
        // item in one adapter gets the same holder kind.
        return when (bannerType) {
            7 -> {
                BannerBrandCarouselViewHolder(
                    ItemBannerBrandCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    sendImpression
                )
            }
            8 -> {
                // Slider items take 85% of the parent's measured width, e.g. a 1000 px parent
                // gives 850.0, rounded to 850 px.
                val width = parent.measuredWidth * 0.85
                BannerSliderHorizontalViewHolder(
                    ItemBannerSliderHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    width.roundToInt(),
                    sendImpression
                )
            }
            9 -> {
                BannerCardsSliderHorizontalViewHolder(
                    ItemBannerCardsSliderHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    sendImpression
                )
            }
            10 -> {
                // Trio items take 90% instead, so the same 1000 px parent gives 900 px.
                val width = parent.measuredWidth * 0.90
                BannerTrioCarouselViewHolder(
                    ItemBannerTrioCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    width.roundToInt(),
                    sendImpression
                )
            }
            else -> {
                // Any type other than 7 to 10 falls back to the brand carousel layout, the same as
                // type 7.
                BannerBrandCarouselViewHolder(
                    ItemBannerBrandCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    sendImpression
                )
            }
        }
    }
}
