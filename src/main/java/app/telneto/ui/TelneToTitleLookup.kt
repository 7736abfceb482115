/*
 * Finds the title text view that TelneToGroupView.setTelneTo fills with the group's title.
 */
package app.telneto.ui

import androidx.appcompat.widget.AppCompatTextView
import com.shoestock.R

class TelneToTitleLookup(private val group: TelneToGroupView) : Function0<AppCompatTextView> {
    override fun invoke(): AppCompatTextView {
        return group.findViewById(R.id.attribute_rating_title_textView)
    }
}
