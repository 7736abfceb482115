/*
 * Turns nullable closeness models into non-null domain objects, replacing each missing value with
 * zero or an empty string.
 */
@file:JvmName("ItemClosenessDomainKt")

package br.com.talbetra.model.domain.torderel

import br.com.talbetra.model.pdp.AdditionalAttributesItemCloseness
import br.com.talbetra.model.pdp.ItemCloseness

/**
 * A null receiver still yields a complete object of defaults, and the nested attributes go through
 * the null-tolerant mapper below.
 */
fun ItemCloseness?.toDomain(): ItemClosenessDomain {
    return ItemClosenessDomain(
        benefitPriceInCents = this?.benefitPriceInCents ?: 0,
        benefitPercent = this?.benefitPercent ?: 0,
        promotionType = this?.promotionType.orEmpty(),
        promotionUnit = this?.promotionUnit.orEmpty(),
        additionalAttributes = this?.additionalAttributes.toDomain(),
        listUrl = this?.listUrl.orEmpty()
    )
}

/**
 * Also accepts a null receiver, so a missing attributes block becomes zero quantity and an empty
 * URL.
 */
fun AdditionalAttributesItemCloseness?.toDomain(): AdditionalAttributesItemClosenessDomain {
    return AdditionalAttributesItemClosenessDomain(
        allowedQuantity = this?.allowedQuantity ?: 0,
        triggerListUrl = this?.triggerListUrl.orEmpty()
    )
}
