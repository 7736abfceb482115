/*
 * Marks the owning address form as edited when a spinner selection changes, ignoring the earliest
 * selections.
 */
package address

import android.view.View
import android.widget.AdapterView

class EditedItemSelectedListener(@JvmField val owner: AddressFormView) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Calls made while addressIndex is 0 or 1 don't count as edits, but every call increments
        // it.
        if (owner.addressIndex > 1) owner.edited = true
        owner.addressIndex += 1
    }
}
