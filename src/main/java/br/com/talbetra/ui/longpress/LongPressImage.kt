/*
 * Holds placeholder and image strings; both default to empty.
 */
package br.com.talbetra.ui.longpress

data class LongPressImage(
    var placeHolder: String? = "",
    var image: String? = ""
)
