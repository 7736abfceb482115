@file:JvmName("ZipCodeResponseKt")

package br.com.talbetra.model.response.postalcode

import br.com.talbetra.model.domain.postalcode.ZipCodeDomain

/**
 * Keeps size and order, and an empty list gives an empty list.
 */
fun List<ZipCodeResponse>.toDomain(): List<ZipCodeDomain> = map { it.toDomain() }
