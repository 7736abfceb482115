/*
 * Looks up the show-all button inside the given QuickFilterView.
 */
package app.filter

import android.widget.Button
import com.shoestock.R

class ShowAllButtonLazy(private val view: QuickFilterView) : Function0<Button> {
	override fun invoke(): Button = view.findViewById(R.id.show_all_filter_for_group_button)
}
