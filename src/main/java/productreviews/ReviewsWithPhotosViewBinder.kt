/*
 * Inflates the reviews-with-photos layout for parent without attaching it and wraps the three
 * required child views in a CardBinding. The lookups are nested, so the binding is returned only
 * when all of them exist; otherwise it throws, naming the missing view.
 */
package productreviews

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.CardBinding
import com.shoestock.R

internal class ReviewsWithPhotosViewBinder(private val parent: ViewGroup) : (() -> CardBinding)  {
    override fun invoke(): CardBinding {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.module_reviews_with_photos_pdp, parent, false)
        // id always holds the last id tried, so the error message names the view that was missing.
        var id = R.id.comments_with_photos_container
        ViewBindings.findChildViewById<ConstraintLayout>(root, id)?.let { section ->
            id = R.id.comments_with_photos_title
            ViewBindings.findChildViewById<TextView>(root, id)?.let { title ->
                id = R.id.review_images
                ViewBindings.findChildViewById<ConstraintLayout>(root, id)?.let { reviewImages ->
                    return CardBinding(root as ConstraintLayout, section, title, reviewImages)
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
