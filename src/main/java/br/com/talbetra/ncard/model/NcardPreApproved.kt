/*
 * Pre-approval state where every field has a default, so it can be built with no arguments. Only
 * preApproved and ncardStatus are non-nullable.
 */
package br.com.talbetra.ncard.model

data class NcardPreApproved(
    val preApproved: Boolean = false,
    val expirationDate: String? = "",
    val errors: List<NcardErrors>? = emptyList(),
    val preApprovedRequestExpirationDate: String? = "",
    val storeId: String? = "",
    val uuid: String? = "",
    val status: String? = "",
    val ncardStatus: String = "",
    val openSeaRefusedExpirationDate: String? = ""
)
