/*
 * Holds one product variant's details with every property nullable, and implements Serializable so
 * instances can go through Java serialization.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Sku(
    val available: Boolean?,
    val depthInCm: Int?,
    val description: String?,
    val heightInCm: Int?,
    val longDescription: String?,
    val name: String?,
    val origin: String?,
    val prices: List<Price>?,
    val size: Size?,
    val sku: String?,
    val stamps: List<Any>?,
    val visible: Boolean?,
    val weightInGrams: Int?,
    val widthInCm: Int?,
    val interactiveDiscount: Boolean?
) : Serializable
