/*
 * Supplies one ViewPager2 page per banner view model. Each page shows the banner image and
 * forwards clicks to a shared action as a BannerTracking built from that banner.
 */
package br.com.talbetra.banner.presentation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.R
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.ga.BannerTrackingFactory
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel
import br.com.talbetra.core.image.loadImage
import com.bumptech.glide.request.RequestOptions

class BannerCarouselAdapter(
    private val items: List<BannerViewModel> = emptyList(),
    private val action: (tracking: BannerTracking) -> Unit,
) : RecyclerView.Adapter<BannerCarouselAdapter.BannerCarouselViewHolder>() {

    /**
     * Every holder gets the same action. The return inside also leaves the method with the new
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselViewHolder {
        LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_view_item_carousel, parent, false)
            .also {
                return BannerCarouselViewHolder(
                    it,
                    action
                )
            }
    }

    override fun onBindViewHolder(holder: BannerCarouselViewHolder, position: Int) {
        // A recycled holder is rebound here, and its image and click listener are replaced with
        // those of the item at position.
        return holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * action is called when a page is clicked, with the tracking of the item last bound
     * to that page.
     */
    class BannerCarouselViewHolder(view: View, val action: (tracking: BannerTracking) -> Unit) : RecyclerView.ViewHolder(view) {
        fun bind(item: BannerViewModel) {
            val ivDisplay = itemView.findViewById<ImageView>(R.id.banner_carousel_image)
            ivDisplay.loadImage(
                item.url,
                RequestOptions()
                    .fitCenter()
                    .dontTransform()
            )
            // The listener captures this item, and a new tracking value is created on each click
            // rather than once at bind.
            itemView.setOnClickListener { action.invoke(BannerTrackingFactory.create(item)) }
        }
    }
}
