/*
 * Finds the progress bar that RateBarView.setRate styles and fills; it is looked up once per view.
 */
package app.telneto.ui

import android.widget.ProgressBar
import com.shoestock.R

class SelectedRatingProgressBarLookup(private val view: RateBarView) : Function0<ProgressBar> {
    override fun invoke(): ProgressBar {
        return view.findViewById(R.id.selected_attribute_rating_progress_bar)
    }
}
