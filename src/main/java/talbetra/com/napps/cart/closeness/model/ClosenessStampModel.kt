/*
 * Pairs a drawable resource id with an optional promotion description, which is empty by default.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class ClosenessStampModel(
    @DrawableRes val image: Int,
    val descriptionPromotion: String = ""
)
