/*
 * Attribute values that Product uses for color, flavor and voltage: a code, a label, and primary
 * and secondary name/hex pairs.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable
import talbetra.com.napps.network.api.model.response.exchanges.ProductAttributeResponse

@Keep
data class ProductAttribute(
    val code: String = "",
    val label: String = "",
    val primaryName: String = "",
    val primaryHex: String = "",
    val secondaryName: String = "",
    val secondaryHex: String = ""
): Serializable

/**
 * Each null field becomes an empty string, so an all-null response equals ProductAttribute().
 */
fun ProductAttributeResponse.transformTo() =
    ProductAttribute(
        code = code ?: "",
        label = label ?: "",
        primaryName = primaryName ?: "",
        primaryHex = primaryHex ?: "",
        secondaryName = secondaryName ?: "",
        secondaryHex = secondaryHex ?: ""
    )
