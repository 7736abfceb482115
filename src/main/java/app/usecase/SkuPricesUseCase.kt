package app.usecase

import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * The seller prices a sku's buy box lists (PricePresenter).
 */
interface SkuPricesUseCase {

    fun getPrices(sku: SkuDomain): Request

    /**
     * One lookup; execute gives its prices.
     */
    fun interface Request {
        fun execute(): List<PriceDomain>
    }
}
