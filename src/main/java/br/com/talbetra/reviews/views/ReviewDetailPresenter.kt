/*
 * Builds the pros and cons tag rows for one review and passes them to its view. Each tag array is
 * joined into a single comma-separated string. A group is shown with its titled row only when that
 * string is not blank, cons before pros, so a review produces zero, one or two rows.
 */
package br.com.talbetra.reviews.views

import br.com.talbetra.reviews.R
import talbetra.com.napps.network.api.model.response.review.Review

class ReviewDetailPresenter(
    private val mView: ReviewDetailContract.View
) : ReviewDetailContract.Interaction {

    // Joins the tags with ", ", treating null entries as empty; a null array gives "".
    private fun getTagText(tags: Array<String?>?): String = tags?.joinToString(separator = ", ") { it.orEmpty() }.orEmpty()

    override fun handleTags(review: Review) {
        // Titles come from string resources through the view's context, so they follow the device
        // locale.
        val consTitle = mView.context.getString(R.string.title_cons_review)
        val prosTitle = mView.context.getString(R.string.title_pros_review)
        val consText = getTagText(review.getCons())
        val prosText = getTagText(review.getPros())

        // A null or empty cons array joins to "", so no cons row is added.
        if (!consText.isBlank()) {
            mView.showReviewsTag(consTitle, consText)
        }

        if (!prosText.isBlank()) {
            mView.showReviewsTag(prosTitle, prosText)
        }
    }
}
