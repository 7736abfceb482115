/*
 * When invoked, builds a RecyclerBinding for the review comments layout, inflated against the
 * given parent without being attached to it.
 */
package review.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import br.com.talbetra.ui.custom.customview.NStyleTextView

import com.shoestock.R

import app.binding.RecyclerBinding

class ReviewCommentsInflater(
    private val parent: ViewGroup
) : () -> RecyclerBinding {

    override fun invoke(): RecyclerBinding {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_review_comments, parent, false)

        // Looks up every view of the layout; the id of the first missing one is reported
        var missingId = R.id.rcvComments
        val rcvComments = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvComments)
        if (rcvComments != null) {
            missingId = R.id.txvCommentsTitle
            val txvCommentsTitle = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.txvCommentsTitle)
            if (txvCommentsTitle != null) {
                // Both the list and the title must be found, and the root must be a
                // ConstraintLayout or this cast throws.
                return RecyclerBinding(view as ConstraintLayout, rcvComments, txvCommentsTitle)
            }
        }
        // This is reached only if a view is missing; missingId then holds the first id not found,
        // for example txvCommentsTitle when the list was found but the title was not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
