/*
 * Binds a carousel product to its card so that tapping the card's root reports the product twice.
 * The sponsored-click callback given at construction runs first, then the callback passed at bind
 * time.
 */
package com.zenmero.ads.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct

@Suppress("DEPRECATION")
open class LorneRelCarouselViewHolder<VB : ViewBinding>(
    val binding: VB,
    private val onSponsoredProductClicked: (sponsoredProduct: LorneRelCarouselProduct) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    open fun onBindCarouselProductItem(
        item: LorneRelCarouselProduct,
        onProductClicked: (LorneRelCarouselProduct) -> Unit
    ) {
        // Each bind replaces the earlier listener, so a recycled holder only reports the item it
        // was bound to most recently.
        binding.root.setOnClickListener {
            onSponsoredProductClicked.invoke(item)
            onProductClicked.invoke(item)
        }
    }

    companion object {
        /**
         * A product card's click: what the listener set in onBindCarouselProductItem runs.
         */
        @JvmStatic
        fun onProductClick(holder: LorneRelCarouselViewHolder<*>, item: LorneRelCarouselProduct, onProductClicked: (LorneRelCarouselProduct) -> Unit, view: View?) {
            holder.onSponsoredProductClicked.invoke(item)
            onProductClicked.invoke(item)
        }
    }
}
