/*
 * Product data for exchanges, built from a network ProductResponse. The mapping swaps every null
 * for an empty string or a default nested object, so callers never handle nulls.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable
import talbetra.com.napps.network.api.model.response.exchanges.ProductResponse

@Keep
data class Product(
    val sku: String = "",
    val name: String = "",
    val image: Image = Image(),
    val color: ProductAttribute = ProductAttribute(),
    val flavor: ProductAttribute = ProductAttribute(),
    val voltage: ProductAttribute = ProductAttribute(),
    val size: String = ""
): Serializable

/**
 * Each nested response goes through its own transformTo, and a missing one becomes a default
 * instance. For example, a null color yields ProductAttribute() with all six strings empty.
 */
fun ProductResponse.transformTo() =
    Product(
        sku = sku ?: "",
        name = name ?: "",
        image = image?.transformTo() ?: Image(),
        color = color?.transformTo() ?: ProductAttribute(),
        flavor = flavor?.transformTo() ?: ProductAttribute(),
        voltage = voltage?.transformTo() ?: ProductAttribute(),
        size = size ?: ""
    )
