/*
 * Turns a nullable API Benefit into the BenefitDomain that the screens use. It copies the total
 * discount and maps each promotion to a PromotionDomain.
 */
package benefitmapper

import talbetra.com.napps.model.Benefit
import talbetra.com.napps.pdp.domain.BenefitDomain
import talbetra.com.napps.pdp.domain.PromotionDomain

/**
 * The item's benefit as the benefit views show it; no benefit gives an empty one.
 */
object BenefitMapper {
    @JvmStatic
    fun toDomain(benefit: Benefit?): BenefitDomain {
        if (benefit == null) {
            return BenefitDomain()
        }
        return BenefitDomain(
            totalDiscountInCents = benefit.totalDiscountInCents,
            promotions = benefit.promotions.orEmpty().map {
                PromotionDomain(
                    amount = it.amount,
                    discountInCents = it.discountInCents,
                    numberOfInstallments = it.numberOfInstallments,
                    promotionId = it.promotionId.orEmpty(),
                    promotionImage = it.promotionImage.orEmpty(),
                    promotionName = it.promotionName.orEmpty(),
                    type = it.type.orEmpty(),
                    unit = it.unit.orEmpty()
                )
            }
        )
    }
}
