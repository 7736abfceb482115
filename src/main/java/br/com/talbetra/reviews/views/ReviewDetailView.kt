/*
 * A review card that inflates view_review into this LinearLayout and acts as the view side for
 * ReviewDetailPresenter. The init block adds the inflated container and then creates the
 * presenter, so bind can be called on any built instance. Each bind clears old tag rows and lets
 * the presenter call showReviewsTag back for each non-blank group. It then copies rating, name,
 * headline and comments from the Review into the lazily found child views.
 */
package br.com.talbetra.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import br.com.talbetra.reviews.R
import br.com.talbetra.ui.custom.customview.NStyleTextView
import talbetra.com.napps.network.api.model.response.review.Review

class ReviewDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), ReviewDetailContract.View {

    /**
     * Assigned by init(), which the init block calls during construction; bind asserts it is
     * non-null.
     */
    private var mPresenter: ReviewDetailPresenter? = null

    /**
     * Inflated with attachToRoot false so the init block can add it explicitly; the first access
     * performs the inflation.
     */
    private val container: View by lazy {
        return@lazy LayoutInflater.from(context).inflate(R.layout.view_review, this, false)
    }

    private val mStarRating: RatingBar by lazy {
        return@lazy container.findViewById<RatingBar>(R.id.rating_progress_bar_box_stars)
    }
    private val mDateReview: NStyleTextView by lazy {
        return@lazy container.findViewById<NStyleTextView>(R.id.date_review)
    }
    private val mUserName: NStyleTextView by lazy {
        return@lazy container.findViewById<NStyleTextView>(R.id.name_user_review)
    }
    private val mTitleReview: NStyleTextView by lazy {
        return@lazy container.findViewById<NStyleTextView>(R.id.title_review)
    }
    private val mCommentReview: NStyleTextView by lazy {
        return@lazy container.findViewById<NStyleTextView>(R.id.comment_review)
    }
    private val mTagContainer: LinearLayout by lazy {
        return@lazy container.findViewById<LinearLayout>(R.id.tags_review)
    }

    init {
        addView(container)
        init()
    }

    companion object {
        fun build(context: Context) =
            ReviewDetailView(context)
    }

    fun bind(review: Review): ReviewDetailView {
        // Cleared before the presenter adds rows, so binding the same view again does not pile up
        // tags from an earlier review.
        mTagContainer.removeAllViews()
        // The presenter calls back into showReviewsTag synchronously here, so tag rows exist
        // before the text fields are set.
        mPresenter!!.handleTags(review)
        mStarRating.rating = review.getRating()
        mUserName.text = review.getName()
        mTitleReview.text = review.getHeadline()
        mCommentReview.text = review.getComments()
        return this
    }

    fun init() {
        mPresenter = ReviewDetailPresenter(this)
    }

    /**
     * Called once per non-blank tag group, at most twice per bind; each call appends a new titled
     * row and makes the tag container visible.
     */
    override fun showReviewsTag(title: String, text: String) {
        mTagContainer.addView(ReviewTagItemView.build(context).bind(title, text))
        mTagContainer.visibility = View.VISIBLE
    }
}
