/*
 * Closed set of outcomes a form lookup can yield, so a `when` over it must handle all three cases.
 */
package br.com.talbetra.ncard.model

sealed class NcardFormResult {
    data class AlreadyApprovedResult(val userData: NcardUserData) : NcardFormResult()
    object OldFormResult : NcardFormResult()
    data class NewFormResult(
        val userNcardStatus: String,
        val formData: NcardUserFormData,
        val userData: NcardUserData
    ) : NcardFormResult()
}
