package app.usecase

import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * The sku's own prices while the buy box module is on; with it off, no price, so the section hides.
 */
class ShowModuleInput(private val showModule: Boolean) : SkuPricesUseCase {

    override fun getPrices(sku: SkuDomain): SkuPricesUseCase.Request =
        SkuPricesUseCase.Request { if (showModule) sku.prices else emptyList() }
}
