/*
 * Shows one rating row: a numeric title, a progress bar and the raw progress count, filled by
 * bind. getValueWidth reports the value label's natural width, and setBarWidth then fixes that
 * same label's width.
 */
package br.com.talbetra.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import br.com.talbetra.reviews.R

open class RatingProgressBarView : RelativeLayout {

    private val viewRoot: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.view_rating_progressbar, this, false
        )
    }

    private val mTitle: TextView by lazy { viewRoot.findViewById<TextView>(R.id.rating_progress_title) }
    private val mProgress: ProgressBar by lazy { viewRoot.findViewById<ProgressBar>(R.id.rating_progress_bar) }
    private val mValue: TextView by lazy { viewRoot.findViewById<TextView>(R.id.rating_progress_value) }

    /**
     * The shorter constructors chain into the three-argument one, so viewRoot is added exactly
     * once.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(viewRoot)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(viewRoot)
    }

    companion object {
        public fun build(context: Context): RatingProgressBarView {
            return RatingProgressBarView(context)
        }
    }

    fun bind(title: Int, progress: Int, max: Int): RatingProgressBarView {
        mTitle.text = title.toString()
        // max is set before progress because ProgressBar limits progress to the current max; with
        // the default max of 100, bind(5, 150, 200) would otherwise show 100 on the bar.
        mProgress.max = max
        mProgress.progress = progress
        mValue.text = progress.toString()
        return this
    }

    fun getValueWidth(): Int {
        // Zero specs mean UNSPECIFIED, so this gives the text's natural width whatever the
        // parent's size.
        mValue.measure(0, 0)
        return mValue.measuredWidth
    }

    fun setBarWidth(width: Int) {
        // LayoutParams resolves to RelativeLayout.LayoutParams here, so the cast throws unless
        // mValue sits in a RelativeLayout.
        val params = mValue.layoutParams as LayoutParams
        params.width = width
        mValue.layoutParams = params
    }
}
