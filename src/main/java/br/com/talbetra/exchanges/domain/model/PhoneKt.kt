/*
 * Maps PhoneResponse to Phone by position, areaCode first; null parts become empty strings.
 */
@file:JvmName("PhoneKt")

package br.com.talbetra.exchanges.domain.model

import talbetra.com.napps.network.api.model.response.exchanges.PhoneResponse

fun PhoneResponse.transformTo() = Phone(areaCode.orEmpty(), number.orEmpty())
