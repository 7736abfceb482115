/*
 * A single tag row that shows a group title next to its text, inflated from view_helpful_review
 * into a RelativeLayout. Both text views are found lazily in the inflated layout. build creates a
 * bare instance, and bind sets both texts and returns the same row so it can be chained.
 * ReviewDetailView uses it this way when it adds pros and cons rows.
 */
package br.com.talbetra.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import br.com.talbetra.reviews.R
import br.com.talbetra.ui.custom.customview.NStyleTextView

open class ReviewTagItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this layout, then added explicitly in the init block, which
     * also forces the lazy inflation.
     */
    private val containerView: View by lazy {
        return@lazy LayoutInflater.from(context).inflate(R.layout.view_helpful_review, this, false)
    }

    val mTypeReview: NStyleTextView by lazy {
        return@lazy containerView.findViewById<NStyleTextView>(R.id.type_review)
    }

    val mText: NStyleTextView by lazy {
        return@lazy containerView.findViewById<NStyleTextView>(R.id.helpful_review)
    }

    init {
        addView(containerView)
    }

    companion object {
        fun build(
            context: Context
        ): ReviewTagItemView {
            return ReviewTagItemView(context)
        }
    }

    /**
     * Sets both texts and returns this row, so the result can go straight into addView.
     */
    fun bind(
        type: String,
        text: String
    ): ReviewTagItemView {
        mTypeReview.text = type
        mText.text = text

        return this
    }
}
