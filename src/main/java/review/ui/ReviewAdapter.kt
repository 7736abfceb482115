/*
 * Shows a fixed list of ReviewDomain items in a RecyclerView, one review per row.
 * onCreateViewHolder inflates the comment row, checks that each required child view is present and
 * wraps them in a RatingBinding held by a ReviewViewHolder. onBindViewHolder then fills that
 * holder from the item at its position. The onClick callback is handed to every holder, which
 * reports the clicked row's position back through it.
 */
package review.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.ui.custom.customview.NStyleTextView

import com.shoestock.R

import app.binding.RatingBinding

import talbetra.com.napps.pdp.domain.ReviewDomain

class ReviewAdapter(
    private val items: List<ReviewDomain>,
    private val onClick: (position: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ReviewViewHolder).bindData(reviewDomain = items[position], position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_review_comment,
            parent, false
        )

        // Looks up every view of the item; the id of the first missing one is reported
        var missingId = R.id.ratingBarStars
        val ratingBarStars = ViewBindings.findChildViewById<NStyleRatingBar>(itemView, R.id.ratingBarStars)
        if (ratingBarStars != null) {
            missingId = R.id.txvComment
            val txvComment = ViewBindings.findChildViewById<TextView>(itemView, R.id.txvComment)
            if (txvComment != null) {
                missingId = R.id.txvDate
                val txvDate = ViewBindings.findChildViewById<TextView>(itemView, R.id.txvDate)
                if (txvDate != null) {
                    missingId = R.id.txvName
                    val txvName = ViewBindings.findChildViewById<NStyleTextView>(itemView, R.id.txvName)
                    if (txvName != null) {
                        // missingId is set before each lookup, so if txv_show_rating is absent the
                        // error names it rather than an earlier view.
                        missingId = R.id.txv_show_rating
                        val txvShowRating =
                            ViewBindings.findChildViewById<NStyleTextView>(itemView, R.id.txv_show_rating)
                        if (txvShowRating != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val binding = RatingBinding(
                                itemView as ConstraintLayout,
                                ratingBarStars,
                                txvComment,
                                txvDate,
                                txvName,
                                txvShowRating
                            )
                            return ReviewViewHolder(binding, onClick)
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the id into its
        // full resource name for the message.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
