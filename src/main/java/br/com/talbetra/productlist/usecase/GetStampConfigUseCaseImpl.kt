/*
 * Sorts a stamp into one StampConfig variant by testing predicates in a fixed order, falling back
 * to InvalidStamp; two of the predicates also depend on feature toggles that are read on each
 * call.
 */
package br.com.talbetra.productlist.usecase

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.productlist.model.Stamp
import br.com.talbetra.productlist.stamp.InvalidStamp
import br.com.talbetra.productlist.stamp.LogisticStamp
import br.com.talbetra.productlist.stamp.ProductHighlightStamp
import br.com.talbetra.productlist.stamp.ProductStamp
import br.com.talbetra.productlist.stamp.PromotionalStamp
import br.com.talbetra.productlist.stamp.SeasonalStamp
import br.com.talbetra.productlist.stamp.SkuCouponStamp
import br.com.talbetra.productlist.stamp.StampConfig

class GetStampConfigUseCaseImpl(
    private val toggleRepository: ToggleRepository,
) : GetStampConfigUseCase {

    private fun isLogisticStamp(stamp: Stamp) =
        stamp.visible && !stamp.imageUrl.isBlank() && stamp.type == "LOGISTIC"

    private fun isProductHighlightStamp(stamp: Stamp) =
        stamp.visible && !stamp.imageUrl.isBlank() && stamp.type == "PRODUCT_HIGHLIGHT"

    private fun isProductStamp(stamp: Stamp) =
        stamp.visible && !stamp.imageUrl.isBlank() && stamp.type == "PRODUCT"

    /**
     * Needs a non-blank name instead of an image, and rejects interactive stamps.
     */
    private fun isPromotionalStamp(stamp: Stamp) =
        !stamp.name.isBlank() && stamp.visible && !stamp.interactive && stamp.type == "PROMOTIONAL"

    private fun isSeasonalStamp(stamp: Stamp) =
        toggleRepository.blackNovemberStampToggle() && stamp.visible && !stamp.interactive && !stamp.imageUrl.isBlank() && stamp.type == "CLIENT_SEGMENTATION"

    /**
     * Unlike the other checks, this one ignores type and visibility: any interactive stamp with a
     * non-blank description qualifies while the toggle is on.
     */
    private fun isSkuCouponStamp(stamp: Stamp) =
        toggleRepository.skuCouponToggle() && stamp.interactive && !stamp.description.isBlank()

    /**
     * The first match wins, so order matters: an interactive PRODUCT stamp with description "10%"
     * becomes SkuCouponStamp when the coupon toggle is on, and becomes ProductStamp (if it is
     * visible and has an image) when the toggle is off.
     */
    override fun execute(stamp: Stamp): StampConfig = when {
        isSeasonalStamp(stamp) -> SeasonalStamp(imageUrl = stamp.imageUrl)
        isSkuCouponStamp(stamp) -> SkuCouponStamp(discount = stamp.description)
        isPromotionalStamp(stamp) -> PromotionalStamp(stampName = stamp.name)
        isProductStamp(stamp) -> ProductStamp(imageUrl = stamp.imageUrl)
        isLogisticStamp(stamp) -> LogisticStamp(imageUrl = stamp.imageUrl)
        isProductHighlightStamp(stamp) -> ProductHighlightStamp(imageUrl = stamp.imageUrl)
        else -> InvalidStamp
    }
}
