/*
 * On any check change in the group, whatever the id or checked state, both buttons are made
 * clickable again.
 */
package app.listing.toggle

import com.google.android.material.button.MaterialButtonToggleGroup

internal class ToggleGroupStateListener(
    private val owner: ViewModeToggleLayout
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        owner.gridBtn.isClickable = true
        owner.listBtn.isClickable = true
    }
}
