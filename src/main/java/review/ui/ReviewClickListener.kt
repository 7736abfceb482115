/*
 * Click listener that passes its fixed row position to the holder's onClick callback.
 */
package review.ui

import android.view.View

class ReviewClickListener(
    private val holder: ReviewViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.onClick(position)
    }
}
