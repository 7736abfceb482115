package talbetra.com.napps.model.pdp

import java.io.Serializable
import talbetra.com.napps.freegift.FreeGiftPromotionUnitEnum

/**
 * Amounts are whole cents held as Long, for example 4990 for 49.90. Only the target price may be
 * null. Clusters default to an empty list when omitted.
 */
data class Closeness(
        val promotionId: String?,
        val promotionName: String?,
        val targetPriceInCents: Long?,
        val benefitPercent: Int,
        val missingPriceInCents: Long,
        val type: String?,
        val matched: Boolean,
        val communication: Communication?,
        val listUrl: String?,
        val clusters: List<String> = emptyList(),
        val promotionUnit: FreeGiftPromotionUnitEnum,
        val promotionType: String,
        val itemsQuantity: Int,
        val additionalAttributes: AdditionalAttributes,
        val sellers: List<String>?
) : Serializable
