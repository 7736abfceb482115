/*
 * Integer codes for header, content and footer, numbered 0 to 2.
 */
package br.com.talbetra.ui.dialog

object ViewAddedType {
    const val HEADER = 0
    const val CONTENT = 1
    const val FOOTER = 2
}
