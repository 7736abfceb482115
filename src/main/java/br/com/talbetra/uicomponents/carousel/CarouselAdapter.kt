/*
 * RecyclerView adapter that shows one page per string in the given list, inflating item_carousel
 * for each page and cropping the image loaded from that string into its image view.
 */
package br.com.talbetra.uicomponents.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.uicomponents.R

internal class CarouselAdapter(val images: List<String>) :
    RecyclerView.Adapter<CarouselAdapter.ViewHolder>() {

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(images[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_carousel, parent, false)
        )

    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Passes the loading placeholder drawable and two zero arguments to
        // ImageUtils.loadImageCrop; the image view is looked up on every bind instead of being
        // kept in the holder.
        fun bind(item: String) {
            ImageUtils.loadImageCrop(
                item,
                itemView.findViewById<ImageView>(R.id.iv_product_image),
                R.drawable.ic_placeholder_loading_img,
                0,
                0
            )
        }

    }

}
