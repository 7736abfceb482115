/*
 * Decides whether to show the free-freight stamp from promotion data, and whether to show the
 * freight discount from login and postal-code checks. Each result is pushed to LanleRoView. A
 * promotion counts as the stamp only when its type, unit and amount equal the companion constants
 * and its label is not blank. Only onPromotionsLoaded records the result that isStampShown
 * returns.
 */
package lanlero

import talbetra.com.napps.pdp.domain.PromotionDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.lanlero.LanleRo
import app.session.checks.HasPostalCodeCheck
import app.session.checks.LoggedInCheck

class LanleRoPresenterImpl(
        private val view: LanleRoView,
        private val isUserLoggedUseCase: LoggedInCheck,
        private val userHasPostalCodeUseCase: HasPostalCodeCheck
) : LanleRoPresenter {

    /**
     * False until the first onPromotionsLoaded call, and changed only there.
     */
    private var stampShown: Boolean = false

    override fun onPromotionsLoaded(promotions: List<PromotionDomain>?) {
        // The lazy sequence stops at the first match, so promotions after it are never mapped; a
        // null or empty list yields null and hides the stamp.
        val freightDiscountStamp = promotions
                ?.asSequence()
                ?.map { it.toLanleRo() }
                ?.find { isFreightDiscountStamp(it) }
        if (freightDiscountStamp != null) {
            stampShown = true
            view.showStamp(freightDiscountStamp.type)
        } else {
            stampShown = false
            view.hideStamp()
        }
    }

    override fun hasFreightDiscount(sku: SkuDomain): Boolean {
        if (sku.prices.isEmpty()) {
            return false
        }

        // Only the first price is checked, so a stamp that appears only on prices[1] gives false.
        val skuPrice = sku.prices.get(0)
        return skuPrice
                .benefit
                .promotions
                .any { isFreightDiscountStamp(it.toLanleRo()) }
    }

    override fun updateFreightDiscountVisibility() {
        // The && short-circuits, so the postal-code check runs only for a logged-in user.
        if (isUserLoggedUseCase.execute() && userHasPostalCodeUseCase.execute()) {
            view.showFreightDiscount()
        } else {
            view.hideFreightDiscount()
        }
    }

    override fun isStampShown(): Boolean = stampShown

    /**
     * For example, type ITEM_FREIGHT_DISCOUNT, unit PERCENT and amount 100 with a blank label
     * gives false, and the same promotion with amount 50 also gives false.
     */
    fun isFreightDiscountStamp(lanleRo: LanleRo) =
            (FREE_FREIGHT_DISCOUNT_STAMP_TYPE == lanleRo.type
                    && FREE_FREIGHT_DISCOUNT_STAMP_UNIT == lanleRo.unit
                    && FREE_FREIGHT_DISCOUNT_STAMP_AMOUNT == lanleRo.amount
                    && lanleRo.label.isNotBlank())

    private companion object {
        const val FREE_FREIGHT_DISCOUNT_STAMP_TYPE = "ITEM_FREIGHT_DISCOUNT"
        const val FREE_FREIGHT_DISCOUNT_STAMP_UNIT = "PERCENT"
        const val FREE_FREIGHT_DISCOUNT_STAMP_AMOUNT = 100
    }
}
