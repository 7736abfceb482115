/*
 * Shows a product's rating summary: an average with stars, title and total texts, and a stack of
 * per-value bars. The layout is inflated lazily, added in every constructor, and the view stays
 * hidden until addRating or bind runs. bind hands the histogram and the current mType to a
 * presenter built with this view, and the overridden contract methods are the callbacks that fill
 * the texts and append bars. Call pdp or review before bind, because bind reads mType when it
 * runs.
 */
package br.com.talbetra.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import br.com.talbetra.reviews.R
import br.com.talbetra.reviews.model.ReviewHistogram
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import java.math.RoundingMode
import java.text.DecimalFormat

class RatingSummaryView : LinearLayout, RatingSummaryContract.View {
    /**
     * Widest value label seen among the bars so far; it is reset from the first bar whenever the
     * container holds exactly one.
     */
    private var mMaxValueWidth: Int = 0

    private val viewRoot by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_rating_summary, this, false)
    }

    private val mBarsContainer by lazy {
        viewRoot.findViewById<LinearLayout>(R.id.rating_progress_bar_box_bars)
    }

    private val mAverageStars by lazy {
        viewRoot.findViewById<RatingBar>(R.id.rating_progress_bar_box_stars)
    }

    private val mTitle by lazy {
        viewRoot.findViewById<NStyleTextView>(R.id.rating_progress_bar_box_title)
    }

    private val mTotal by lazy {
        viewRoot.findViewById<NStyleTextView>(R.id.rating_progress_bar_box_total)
    }

    private val mAverage by lazy {
        viewRoot.findViewById<NStyleTextView>(R.id.rating_progress_bar_box_average)
    }

    private val mTitleArrow by lazy {
        viewRoot.findViewById<NStyleImageView>(R.id.rating_title_arrow)
    }

    private val mPresenter by lazy { RatingSummaryPresenter(this) }

    /**
     * Only bind reads this, so pdp() or review() affect later bind calls only.
     */
    private var mType = RatingSummaryPresenter.SUMMARY_TYPE_PDP

    /**
     * Casts every child to RatingProgressBarView, so the container must hold only bars added
     * through addRatingBar.
     */
    private fun setWidth(width: Int) {
        val count = mBarsContainer.childCount
        for (i in 0 until count) (mBarsContainer.getChildAt(i) as RatingProgressBarView).setBarWidth(width)
    }

    /**
     * Only the newest bar is measured. For value widths 30, 45 and 20, the maximum becomes 45
     * after the second bar, and the third bar keeps it at 45 while every bar is set to that width.
     * A single bar sets the maximum without resizing anything.
     */
    private fun updateBars() {
        val count = mBarsContainer.childCount
        if (count == 1) {
            mMaxValueWidth = (mBarsContainer.getChildAt(0) as RatingProgressBarView).getValueWidth()
        } else {
            val valueWidth = (mBarsContainer.getChildAt(count - 1) as RatingProgressBarView).getValueWidth()
            if (valueWidth > mMaxValueWidth) mMaxValueWidth = valueWidth
            setWidth(mMaxValueWidth)
        }
    }

    /**
     * Fills the average and the two totals-based texts directly, without the presenter, then shows
     * the view.
     */
    fun addRating(rating: Float, totalReviews: Int): RatingSummaryView {
        showAverage(rating)
        showTitle(context.getString(R.string.rating_title, totalReviews))
        showTotalRecomendation(context.getString(R.string.review_total_recommendation, totalReviews))
        visibility = View.VISIBLE

        return this
    }

    override fun addRatingBar(value: Int, total: Int, count: Int) {
        val view = RatingProgressBarView.build(context).bind(value, total, count)
        mBarsContainer.addView(view)
        updateBars()
    }

    fun bind(histogramList: List<ReviewHistogram>, total: Int, average: Int): RatingSummaryView {
        mPresenter.parseSummary(histogramList, total, average, mType)
        visibility = View.VISIBLE

        return this
    }

    fun hideArrow() {
        mTitleArrow.visibility = View.GONE
    }

    /**
     * Removes any bars and hides their container, so only the average and texts remain.
     */
    fun pdp(): RatingSummaryView {
        mType = RatingSummaryPresenter.SUMMARY_TYPE_PDP
        mBarsContainer.removeAllViews()
        mBarsContainer.visibility = View.GONE

        return this
    }

    fun review(): RatingSummaryView {
        mTitle.hide()
        mType = RatingSummaryPresenter.SUMMARY_TYPE_REVIEW

        return this
    }

    override fun showAverage(rating: Float) {
        mAverageStars.rating = rating
        mAverage.text = rating.formatToSingleDecimal()
    }

    override fun showTitle(title: String) {
        mTitle.text = title
    }

    override fun showTotalRecomendation(total: String) {
        mTotal.text = total
    }

    companion object {
        fun build(context: Context) = RatingSummaryView(context)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        addView(viewRoot)
        visibility = View.GONE
    }

    /**
     * Unlike the other constructors, this one requires a non-null attrs.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(viewRoot)
        visibility = View.GONE
    }
}

/**
 * Truncates to one decimal place and always uses "." as the decimal separator.
 */
fun Float.formatToSingleDecimal(): String = DecimalFormat("#.#").apply {
    // The round trip through Float adds a trailing zero to whole numbers: 4.76 gives "4.7", while
    // 4.0 formats to "4" and comes back as "4.0".
    setRoundingMode(RoundingMode.DOWN)
}.format(this).replace(",", ".").toFloat().toString()
