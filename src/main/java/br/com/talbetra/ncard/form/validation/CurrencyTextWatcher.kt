/*
 * Rewrites an EditText's content as a formatted price on every change, replacing what was typed
 * with the output of toFormattedPrice and moving the cursor to the end. The before and after
 * callbacks do nothing.
 */
package br.com.talbetra.ncard.form.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.talbetra.core.extensions.toFormattedPrice
import br.com.talbetra.core.orZero

class CurrencyTextWatcher(private val editText: EditText) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Detach while rewriting the text so this watcher is not triggered again
        editText.removeTextChangedListener(this)
        val formattedPrice = charSequence.toString().toFormattedPrice()
        editText.setText(formattedPrice)
        // orZero turns a null text length into 0, so setSelection always gets a number.
        editText.setSelection(editText.text?.length.orZero())
        editText.addTextChangedListener(this)
    }
}
