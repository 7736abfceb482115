/*
 * Domain line item of an exchange, with product, quantity, seller and delivery flag, each with a
 * default value.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ExchangeProduct(
    val product: Product = Product(),
    val quantity: Int = 0,
    val seller: String = "",
    val talbetraDelivery: Boolean = false
) : Serializable
