/*
 * Holds description, stamp and coupon code; only expirationDate may be null.
 */
package talbetra.com.napps.model.pdp

import java.io.Serializable

data class Communication(
    val description: String,
    val stamp: String,
    val couponCode: String,
    val expirationDate: String?
) : Serializable
