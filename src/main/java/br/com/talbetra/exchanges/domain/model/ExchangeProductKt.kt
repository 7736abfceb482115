/*
 * Converts network exchange-product responses into ExchangeProduct, either one item or a whole
 * list, and substitutes defaults for missing values.
 */
@file:JvmName("ExchangeProductKt")

package br.com.talbetra.exchanges.domain.model

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.response.exchanges.ExchangeProductResponse

/**
 * A null product becomes an empty Product() instead of causing a failure.
 */
fun ExchangeProductResponse.transformTo() = ExchangeProduct(
    product = product?.transformTo() ?: Product(),
    quantity = quantity.orZero(),
    seller = seller.orEmpty(),
    talbetraDelivery = talbetraDelivery.orFalse()
)

/**
 * The result keeps the order and size of the input, and the receiving list must be non-null.
 */
fun List<ExchangeProductResponse>.transformTo() = map { it.transformTo() }
