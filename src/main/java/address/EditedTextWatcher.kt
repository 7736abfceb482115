/*
 * Flags the owning address form as edited after any text change; the other two callbacks do
 * nothing.
 */
package address

import android.text.Editable
import android.text.TextWatcher

class EditedTextWatcher(@JvmField val owner: AddressFormView) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        owner.edited = true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
