/*
 * Describes one item to ship: seller, width, height, depth, weight, pre-sale flag and discounted
 * price. No field has a default, so every one must be supplied.
 */
package br.com.talbetra.shipping.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Shipping(val sku: String,
                    val sellerId: Int,
                    val width: Float,
                    val height: Float,
                    val depth: Float,
                    val weight: Int,
                    val preSale: Boolean,
                    val priceWithDiscounts: Int
) : Serializable
