/*
 * Serializable promotion record; every field defaults to zero, an empty string, map or list.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Gift SKU lists and gift items are kept independently; nothing here ties them together.
 */
@Keep
data class PromotionDomain(
    val amount: Int = 0,
    val discountInCents: Int = 0,
    val numberOfInstallments: Int = 0,
    val promotionId: String = "",
    val promotionImage: String = "",
    val promotionName: String = "",
    val type: String = "",
    val unit: String = "",
    val properties: HashMap<String, String> = hashMapOf(),
    val giftSkus: List<String> = emptyList(),
    val selectedGiftSkus: List<String> = emptyList(),
    val giftItems: List<GiftProductDomain> = emptyList()
) : Serializable
