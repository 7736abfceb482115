package cardform

import android.text.Editable
import android.text.TextWatcher

/** Puts the "/" of "MM/YY" after the month's two digits as they are typed (not when deleting). */
object ValidDateWatcher : TextWatcher {
    private var typing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        typing = count > before
    }

    override fun afterTextChanged(s: Editable?) {
        if (typing && s != null && s.length == 2 && !s.contains('/')) s.append('/')
    }
}
