/*
 * Supplies one ViewPager2 page per BannerViewModel and gives every holder the same click action.
 */
package br.com.talbetra.banner.presentation.ui.fullcarousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.banner.databinding.ItemBannerFullCarouselBinding
import br.com.talbetra.banner.ga.BannerTracking
import br.com.talbetra.banner.presentation.ui.model.BannerViewModel

internal class BannerFullCarouselAdapter(
    private val items: List<BannerViewModel> = emptyList(),
    private val action: (BannerTracking) -> Unit
) : RecyclerView.Adapter<BannerFullCarouselViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BannerFullCarouselViewHolder, position: Int) {
        // RecyclerView passes only positions below getItemCount, so this index stays within items.
        holder.bind(items[position], action)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerFullCarouselViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemBannerFullCarouselBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return BannerFullCarouselViewHolder(binding)
    }
}
