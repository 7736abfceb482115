/*
 * Inflates the reviews rating module layout under a parent and builds a TelneToBinding from its
 * root plus the attributes and rating summary children. Each invocation inflates a new view tree,
 * so each call returns a new binding. If either child is missing, a NullPointerException naming
 * that resource is thrown.
 */
package app.review.mapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.TelneToBinding
import br.com.talbetra.reviews.RatingSummaryView
import com.shoestock.R
import talbetra.com.napps.pdp.telneto.TelneToModule

class ReviewAttributesInflater(private val parent: ViewGroup) : () -> TelneToBinding {

    /**
     * Because attachToRoot is false, the parent only supplies layout params and the caller must
     * add the returned root itself.
     */
    override fun invoke() : TelneToBinding =
            inflate(LayoutInflater.from(parent.context).inflate(R.layout.reviews_rating_module, parent, false))

    private fun inflate(view: View): TelneToBinding {
        val attributes: TelneToModule? = ViewBindings.findChildViewById(view, R.id.review_attributes)
        attributes ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.review_attributes))

        val ratingSummaryView: RatingSummaryView? = ViewBindings.findChildViewById(view, R.id.review_rating)
        ratingSummaryView ?: throw NullPointerException("Missing required view with ID: " +
                view.resources.getResourceName(R.id.review_rating))

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return TelneToBinding(view as ConstraintLayout, attributes, ratingSummaryView)
    }
}
