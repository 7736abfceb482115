/*
 * A custom row that shows a rating label, a progress bar and a numeric value. The row is inflated
 * from a layout and attached in the constructors. Its child views are looked up lazily from the
 * inflated root, so they resolve once construction has added that root. Callers fill the row with
 * bind. To align several rows, read each row's natural value width with getValueWidth and pass a
 * shared width to setBarWidth, which resizes the value text.
 */
package br.com.talbetra.reviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Custom View Rating Progress Bar.
 */

open class RatingProgressBarView : RelativeLayout {

    /**
     * Inflated without attaching to the parent, so each constructor adds it explicitly.
     */
    private val viewRoot by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_rating_progressbar, this,
                false)
    }

    private val mTitle: TextView by lazy { viewRoot.findViewById<TextView>(R.id.rating_progress_title)
    }

    private val mProgress by lazy {
        viewRoot.findViewById<ProgressBar>(R.id.rating_progress_bar)
    }
    private val mValue: TextView by lazy {
        viewRoot.findViewById<TextView>(R.id.rating_progress_value)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        addView(viewRoot)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        addView(viewRoot)
    }

    @SuppressLint("SetTextI18n")
    fun bind(rating: Int, percent: Int, progress: Int): RatingProgressBarView = apply {
        mTitle.text = "$rating"
        // The bar's max comes from the progress argument and its position from percent. For
        // example, bind(5, 30, 100) shows 30 of 100 and the text 30.
        mProgress.max = progress
        mProgress.progress = percent
        mValue.text = "$percent"
    }

    fun getValueWidth(): Int {
        // A measure spec of 0 means unspecified, so the text reports the width it naturally needs.
        mValue.measure(0, 0)
        return mValue.measuredWidth
    }

    fun setBarWidth(width: Int) {
        val params: RelativeLayout.LayoutParams = mValue.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        mValue.layoutParams = params
    }

    companion object {
        fun build(context: Context) = RatingProgressBarView(context)
    }
}
