/*
 * Shows review images in a RecyclerView, one carousel item per image. Callers fill reviewImages
 * and must notify the adapter themselves. Each holder wraps a binding built by hand from the
 * inflated layout, and Glide loads each image into that binding's image view on bind.
 */
package belvatia

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.ImageOverlayBinding
import app.reviews.BelvaTiaImage

import com.bumptech.glide.Glide
import com.shoestock.R

class BelvaTiaAdapter : RecyclerView.Adapter<ReviewImageViewHolder>() {
    /**
     * Changed from outside. getItemCount reads its size live, so every change must be followed by
     * a notify call.
     */
    val reviewImages: MutableList<BelvaTiaImage> = mutableListOf()

    override fun getItemCount(): Int = reviewImages.size

    override fun onBindViewHolder(holder: ReviewImageViewHolder, position: Int) {
        val image = reviewImages[position]

        Glide.with(holder.binding.imageView.context).load(image.image)
            .into(holder.binding.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_review_carousel, parent, false)
        // Throws, naming the id's resource, if the layout lacks this view.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_review_carousel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image_review_carousel)
            )
        // The layout root must be a ConstraintLayout or this cast fails.
        val binding = ImageOverlayBinding(view as ConstraintLayout, imageView)

        return ReviewImageViewHolder(binding)
    }

}
