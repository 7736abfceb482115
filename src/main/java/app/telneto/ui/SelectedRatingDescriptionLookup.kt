/*
 * Finds the text view that TelneToTextView.setRate fills with the rate title; it is looked up
 * once, after the layout is inflated.
 */
package app.telneto.ui

import androidx.appcompat.widget.AppCompatTextView
import com.shoestock.R

class SelectedRatingDescriptionLookup(private val view: TelneToTextView) : Function0<AppCompatTextView> {
    override fun invoke(): AppCompatTextView {
        return view.findViewById(R.id.selected_attribute_rating_description_textView)
    }
}
