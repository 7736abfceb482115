/*
 * Helpers for the personalization input: a shortcut for listening to EditText changes and an empty
 * placeholder model.
 */
package br.com.talbetra.uicomponents.personalizationinput

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.talbetra.uicomponents.personalizationinput.model.PersonalizationViewModel

/**
 * Registers a TextWatcher that reports only the final text after each change; the before and
 * during callbacks do nothing.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { }

    })
}

/**
 * A blank model with empty strings and zero numbers, used as the starting value until real data is
 * bound.
 */
internal fun setEmptyData() = PersonalizationViewModel(
    "","", "",0, 0
)
