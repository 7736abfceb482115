/*
 * Shows one rate's title as a label inflated from its own layout. setRate sets the text and then
 * aligns the first rate to the start and the last rate to the end; middle rates keep the layout's
 * default alignment.
 */
package app.telneto.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.shoestock.R
import talbetra.com.napps.pdp.telneto.model.Rate

class TelneToTextView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val selectedTelneToDescription by lazy((SelectedRatingDescriptionLookup(this) as () -> AppCompatTextView))
    private val selectedTelneToLayout by lazy((SelectedRatingDescriptionLayoutLookup(this) as () -> LinearLayout))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_attribute_rating_text, this, true)
    }

    fun setRate(rate: Rate) {
        // Edge labels break at every space, so "Very small" becomes two lines; middle labels keep
        // the title unchanged.
        selectedTelneToDescription.text = if(rate.first || rate.last) rate.title.replace(" ", "\n") else rate.title

        if(rate.first) {
            selectedTelneToLayout.gravity = Gravity.START
            selectedTelneToDescription.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
        // Checked after first, so a rate that is both first and last is aligned to the end.
        if(rate.last) {
            selectedTelneToLayout.gravity = Gravity.END
            selectedTelneToDescription.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }
    }
}
