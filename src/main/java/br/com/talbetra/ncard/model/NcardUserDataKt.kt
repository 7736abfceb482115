/*
 * Converts network user-data and address responses into domain models, turning each null text
 * field into an empty string. Java code sees these functions under the class name NcardUserDataKt.
 */
@file:JvmName("NcardUserDataKt")

package br.com.talbetra.ncard.model

import talbetra.com.napps.network.api.model.response.ncard.AddressResponse
import talbetra.com.napps.network.api.model.response.ncard.NcardUserDataResponse

/**
 * A missing address becomes a default Address() rather than null, so the resulting address is
 * never null.
 */
fun NcardUserDataResponse.transformTo() = NcardUserData(
    name = this.name ?: "",
    cpf = this.cpf ?: "",
    gender = this.gender ?: "",
    email = this.email ?: "",
    phone = this.phone ?: "",
    birthDate = this.birthDate ?: "",
    address = this.address?.transformTo() ?: Address()
)

// The street name fills both the second and the third address fields
fun AddressResponse.transformTo() = Address(
    this.zipCode ?: "",
    this.streetName ?: "",
    this.streetName ?: "",
    this.number ?: "",
    this.complement ?: "",
    this.neighborhood ?: "",
    this.city ?: "",
    this.state ?: ""
)
