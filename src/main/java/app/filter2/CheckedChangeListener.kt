/*
 * Restyles a toggled filter checkbox to its selected or unselected style, then reports the new
 * checked state with the holder's current adapter position.
 */
package app.filter2

import android.view.View
import android.widget.CompoundButton
import app.filter2.FilterListAdapter.BaseViewHolder
import br.com.talbetra.ui.custom.customview.NStyleCheckBox
import com.shoestock.R

class CheckedChangeListener(
    private val view: View,
    private val selectedAction: (isChecked: Boolean, position: Int) -> Unit,
    private val holder: BaseViewHolder,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * The button must be an NStyleCheckBox, or the cast throws ClassCastException.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        (buttonView as NStyleCheckBox).setStyle(
            when {
                isChecked -> view.context.getString(R.string.style_check_box_selected)
                else -> view.context.getString(R.string.style_check_box)
            },
        )
        // The position is read at toggle time, so it is -1 when the holder is no longer bound, and
        // the receiving action must handle that.
        selectedAction.invoke(isChecked, holder.absoluteAdapterPosition)
    }
}
