package talbetra.com.napps.model.pdp

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import br.com.talbetra.model.domain.product.AdditionalAttributesDomain
import br.com.talbetra.model.domain.product.ClosenessDomain
import br.com.talbetra.model.domain.product.CommunicationDomain
import java.io.Serializable
import talbetra.com.napps.freegift.FreeGiftPromotionUnitEnum

/**
 * Amounts are held in cents as Long, and clusters defaults to an empty list when it is omitted at
 * construction.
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

/**
 * A null receiver still yields a ClosenessDomain. Its ids and sellers are null, amounts pass
 * through orZero, and matched passes through orFalse. Strings and clusters become empty, and
 * communication holds only empty strings. promotionUnit carries the enum constant's name, and
 * clusters is copied into a new list by map.
 */
fun Closeness?.toDomain() = ClosenessDomain(
    promotionId = this?.promotionId,
    promotionName = this?.promotionName,
    targetPriceInCents = this?.targetPriceInCents.orZero(),
    benefitPercent = this?.benefitPercent.orZero(),
    missingPriceInCents = this?.missingPriceInCents.orZero(),
    type = this?.type ?: "",
    matched = this?.matched.orFalse(),
    communication = this?.communication.toDomain(),
    listUrl = this?.listUrl ?: "",
    clusters = this?.clusters?.map { it } ?: listOf(),
    promotionUnit = this?.promotionUnit?.name,
    promotionType = this?.promotionType ?: "",
    itemsQuantity = this?.itemsQuantity.orZero(),
    additionalAttributes = this?.additionalAttributes?.toDomain(),
    sellers = this?.sellers
)

/**
 * A null Communication or any null text field becomes an empty string, so every argument given to
 * CommunicationDomain is non-null.
 */
fun Communication?.toDomain() = CommunicationDomain(
    description = this?.description ?: "",
    stamp = this?.stamp ?: "",
    couponCode = this?.couponCode ?: "",
    expirationDate = this?.expirationDate ?: ""
)

/**
 * The receiver is non-null, and map copies giftSkus into a new list.
 */
fun AdditionalAttributes.toDomain() = AdditionalAttributesDomain(
    giftSkus = giftSkus?.map { it } ?: listOf()
)
