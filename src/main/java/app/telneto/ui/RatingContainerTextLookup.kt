/*
 * Finds the row in the group's inflated layout that receives a TelneToTextView for each titled
 * rate.
 */
package app.telneto.ui

import android.widget.LinearLayout
import com.shoestock.R

class RatingContainerTextLookup(private val group: TelneToGroupView) : Function0<LinearLayout> {
    override fun invoke(): LinearLayout {
        return group.findViewById(R.id.rating_container_text_linearLayout)
    }
}
