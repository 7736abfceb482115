/*
 * Carries one optional error message, empty by default, for pre-approval results.
 */
package br.com.talbetra.ncard.model

data class NcardErrors(
    val message: String? = ""
)
