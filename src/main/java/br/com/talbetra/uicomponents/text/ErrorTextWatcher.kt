/*
 * Clears the error shown on the wrapped TextInputLayout whenever the field's text changes, so a
 * stale message disappears as the user types.
 */
package br.com.talbetra.uicomponents.text

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class ErrorTextWatcher(private val textInputLayout: TextInputLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Writes only when an error is set, so typing with no error leaves the layout untouched.
        if (textInputLayout.error != null) {
            textInputLayout.error = null
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
