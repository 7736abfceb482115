/*
 * Turns both focus flags on or off together, so an EditText either can or cannot take focus.
 */
package br.com.talbetra.ui

import android.widget.EditText

fun EditText.disableFocus() {
    isFocusable = false
    isFocusableInTouchMode = false
}

fun EditText.enableFocus() {
    isFocusable = true
    isFocusableInTouchMode = true
}
