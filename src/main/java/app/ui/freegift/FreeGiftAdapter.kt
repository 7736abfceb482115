/*
 * Shows a fixed list of free gifts in a RecyclerView, inflating each row from the free-gift layout
 * and binding it through the product-card binding. Binding either collapses a row entirely or
 * fills in the gift's image, name and description. When there is a disclaimer, a tappable label
 * passes the gift's disclaimer text to the click listener.
 */
package app.ui.freegift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.core.image.ImageUtils
import com.shoestock.R
import app.binding.ProductCardBinding
import talbetra.com.napps.freegift.model.FreeGift

class FreeGiftAdapter(
    private val gifts: List<FreeGift>,
    private val adapterOnClick: FreeGiftClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = gifts.size
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_free_gift_item, parent, false)

        val binding = ProductCardBinding.bind(itemView)

        return FreeGiftViewHolder(binding)
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only ever creates FreeGiftViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FreeGiftViewHolder).bind(gifts[position], adapterOnClick)
    }

    class FreeGiftViewHolder(
        val binding: ProductCardBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {
        companion object {
            val VIEW_TYPE = 0
        }

        fun bind(freeGift: FreeGift, clickListener: FreeGiftClickListener) {
            // A gift missing either its image or its name stays in the list but shows as an empty
            // row.
            if (freeGift.image.isNullOrEmpty() || freeGift.name.isNullOrEmpty()) {
                binding.imageView.visibility = View.GONE
                binding.oldPriceText.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.priceText.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
            } else {
                binding.imageView.visibility = View.VISIBLE
                binding.oldPriceText.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
                ImageUtils.loadImageInto(freeGift.image, binding.imageView)
                // The name goes into the old-price view and the description into the title view,
                // so the view names do not match their content here.
                binding.oldPriceText.text = freeGift.name.toString()
                binding.titleText.text = freeGift.description
                // The label appears only for a positive target price with non-empty disclaimer
                // text. For example, 0 cents hides it even when a disclaimer exists.
                if (freeGift.targetPriceInCents > 0 && !freeGift.disclaimer.isNullOrEmpty()) {
                    binding.priceText.visibility = View.VISIBLE
                    binding.priceText.text = binding.rootView.resources.getString(R.string.free_gift_disclaimer_label)
                    binding.priceText.setOnClickListener {
                        clickListener.onGiftClicked(freeGift.disclaimer.orEmpty())
                    }
                } else {
                    // The listener is cleared because a recycled holder could still hold one set
                    // for an earlier gift.
                    binding.priceText.visibility = View.GONE
                    binding.priceText.setOnClickListener(null)
                }
            }
        }
    }
}
