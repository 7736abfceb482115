/*
 * Builds a review-section header: a styled circular icon beside a title, configured through
 * chained calls such as build(context).best().bind(title). Each constructor adds the inflated
 * root, and the child views are looked up from that root on first use. Every preset sets both the
 * icon container's visibility and the title style, so the last preset called decides those two
 * things. bind only sets the text, so it can come before or after a preset.
 */
package br.com.talbetra.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import br.com.talbetra.reviews.R
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView

open class HeaderReviewView : RelativeLayout {

    /**
     * Inflated with attachToRoot false, so the layout parameters are built against this view but
     * nothing is attached until a constructor calls addView.
     */
    private val viewRoot: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.view_header_useful_review, this, false
        )
    }

    private val mContainerIcon: NStyleRelativeLayout by lazy { viewRoot.findViewById<NStyleRelativeLayout>(R.id.container_icon_useful_review) }
    private val mIcon: NStyleImageView by lazy { viewRoot.findViewById<NStyleImageView>(R.id.icon_useful_review) }
    private val mTitle: NStyleTextView by lazy { viewRoot.findViewById<NStyleTextView>(R.id.title_useful_review) }

    constructor(context: Context) : super(context) {
        addView(viewRoot)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addView(viewRoot)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(viewRoot)
    }

    companion object{
        /**
         * Uses the one-argument constructor, so no XML attributes or default style apply.
         */
        fun build(context: Context): HeaderReviewView{
            return HeaderReviewView(context)
        }
    }

    fun best(): HeaderReviewView {
        mContainerIcon.setStyle(context.getString(R.string.style_bg_circle_confirmed))
        mContainerIcon.visibility = View.VISIBLE
        mIcon.setBackgroundResource(R.drawable.icon_check)
        mTitle.setStyle(context.getString(R.string.style_text_18_confirm))
        return this
    }

    fun bind(title: String): HeaderReviewView {
        mTitle.text = title
        return this
    }

    fun more(): HeaderReviewView {
        // GONE takes the icon container out of the layout entirely; best and worst set it back to
        // VISIBLE.
        mContainerIcon.visibility = View.GONE
        mTitle.setStyle(context.getString(R.string.style_title_more_review))
        return this
    }

    fun worst(): HeaderReviewView {
        mContainerIcon.setStyle(context.getString(R.string.style_bg_circle_canceled))
        mContainerIcon.visibility = View.VISIBLE
        mIcon.setBackgroundResource(R.drawable.ic_close_black_24dp)
        mTitle.setStyle(context.getString(R.string.style_text_18_cancel))
        return this
    }
}
