/*
 * Wires the shipping query presenter, bound as a factory of ShippingQueryPresenter, from the
 * calculation use case, four postal code use cases and scheduler strategies. None of the postal
 * code types nor SchedulerStrategies is bound in ShippingModules, so another loaded module must
 * supply them or the lookup throws.
 */
package shipping.di

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase
import br.com.talbetra.domain.postalcode.PostalCodeEligibleUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.domain.postalcode.UpdatePostalCodeUseCase
import br.com.talbetra.shipping.domain.CalculateShippingUsecase
import app.shipping2.ShippingQueryPresenterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShippingViewModelDefinition : (Scope, ParametersHolder) -> ShippingQueryPresenterImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShippingQueryPresenterImpl =
        ShippingQueryPresenterImpl(
            scope.get<CalculateShippingUsecase>(),
            scope.get<UpdatePostalCodeUseCase>(),
            scope.get<GetZipCodeObjectUseCase>(),
            scope.get<PostalCodeEligibleUseCase>(),
            scope.get<SanitizePostalCodeUseCase>(),
            scope.get<SchedulerStrategies>()
        )
}
