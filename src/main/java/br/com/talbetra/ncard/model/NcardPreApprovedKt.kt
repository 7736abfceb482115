/*
 * Maps network pre-approval responses into the domain model, replacing each null with false, an
 * empty string or an empty list. Java code sees these functions under the class name
 * NcardPreApprovedKt.
 */
@file:JvmName("NcardPreApprovedKt")

package br.com.talbetra.ncard.model

import talbetra.com.napps.network.api.model.response.ncard.NcardErrorsResponse
import talbetra.com.napps.network.api.model.response.ncard.NcardPreApprovedResponse

/**
 * A null errors list becomes empty, and each entry is converted by the NcardErrorsResponse
 * overload below.
 */
fun NcardPreApprovedResponse.transformTo() = NcardPreApproved(
    preApproved = this.preApproved ?: false,
    expirationDate = this.expirationDate ?: "",
    errors = this.errors?.map { it.transformTo() } ?: emptyList(),
    preApprovedRequestExpirationDate = this.preApprovedRequestExpirationDate ?: "",
    storeId = this.storeId ?: "",
    uuid = this.uuid ?: "",
    status = this.status ?: "",
    ncardStatus = this.ncardStatus ?: "",
    openSeaRefusedExpirationDate = this.openSeaRefusedExpirationDate ?: ""
)

fun NcardErrorsResponse.transformTo() = NcardErrors(
    message = this.message ?: ""
)
