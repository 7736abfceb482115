/*
 * Finds the layout whose gravity TelneToTextView.setRate moves to start or end for edge rates.
 */
package app.telneto.ui

import android.widget.LinearLayout
import com.shoestock.R

class SelectedRatingDescriptionLayoutLookup(private val view: TelneToTextView) : Function0<LinearLayout> {
    override fun invoke(): LinearLayout {
        return view.findViewById(R.id.selected_attribute_rating_description_layout)
    }
}
