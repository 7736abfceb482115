/*
 * Holds a promotion's title, descriptions and success text. The footer defaults to empty.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

@Keep
data class ClosenessPromotionDescriptions(
    val title: String,
    val descriptions: String,
    val success: String,
    val footer: String = ""
)
