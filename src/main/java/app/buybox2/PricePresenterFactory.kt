/*
 * Builds a presenter that uses the module as its view and a use case seeded from the module's
 * feature flag.
 */
package app.buybox2

import app.usecase.ShowModuleInput
import talbetra.com.napps.buybox.BuyBoxModule

class PricePresenterFactory(private val module: BuyBoxModule) : () -> PricePresenter {
    override fun invoke(): PricePresenter {
        return PricePresenter(module, ShowModuleInput(module.featureEnabled.value as Boolean))
    }
}
