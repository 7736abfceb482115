/*
 * Pairs an issuer state id with its display value as an NcardFormData entry.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep

@Keep
data class StateIssuer(
    val issuerStateId: String,
    val issuerStateValue: String
) : NcardFormData(issuerStateId, issuerStateValue)
