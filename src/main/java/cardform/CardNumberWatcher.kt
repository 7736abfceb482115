package cardform

import android.text.Editable
import android.text.TextWatcher

/** Hands the field's text to onTextChanged on each change and to afterChanged after it. */
class CardNumberWatcher(
    private val onTextChanged: (String) -> Unit,
    private val afterChanged: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged(s?.toString().orEmpty())
    }

    override fun afterTextChanged(s: Editable?) {
        afterChanged(s?.toString().orEmpty())
    }
}
