/*
 * Immutable gift product record holding seller, color, size, availability, selection and a sale
 * price in cents.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinkers from removing or renaming this class.
 */
@Keep
data class GiftProductDomain(
    val sellerId: String = "",
    val color: ColorDomain = ColorDomain(),
    val size: SizeDomain = SizeDomain(),
    val available: Boolean = false,
    val selected: Boolean = false,
    val saleInCents: Int = 0,
) : Serializable
