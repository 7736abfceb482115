/*
 * Shows one rating step as a progress bar inflated from its own layout; setRate gives the first or
 * last step a border drawable and fills the bar completely or not at all.
 */
package app.telneto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import com.shoestock.R
import talbetra.com.napps.pdp.telneto.model.Rate

class RateBarView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val selectedTelneTo by lazy((SelectedRatingProgressBarLookup(this) as () -> ProgressBar))
    init {
        LayoutInflater.from(context).inflate(R.layout.view_attribute_rating, this, true)
    }

    fun setRate(rate: Rate) {
        if (rate.first) selectedTelneTo.progressDrawable = context.getDrawable(R.drawable.custom_rating_progress_bar_border_start)
        // Runs after the first check, so a rate that is both first and last ends up with the end
        // border.
        if (rate.last) selectedTelneTo.progressDrawable = context.getDrawable(R.drawable.custom_rating_progress_bar_border_end)
        selectedTelneTo.progress = if (rate.selected) 100 else 0
    }
}
