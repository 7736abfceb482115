/*
 * Integer constants that pick a dialog button's layout; BORDER is the default.
 */
package br.com.talbetra.ui.dialog.view

object NSDialogButtonType{
    const val BORDER = 1
    const val FILL = 2
    const val LINK = 3
}
