/*
 * Builds the shipping calculation use case from the repository and label-transforming use case in
 * the current scope; ShippingModules registers it as single, so this runs once per container and
 * both collaborators are shared.
 */
package shipping.di

import br.com.talbetra.shipping.domain.CalculateShippingUsecaseImp
import br.com.talbetra.shipping.domain.ShippingTransformLabelsUseCase
import br.com.talbetra.shipping.repository.ShippingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CalculateShippingUsecaseDefinition : (Scope, ParametersHolder) -> CalculateShippingUsecaseImp {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalculateShippingUsecaseImp =
        CalculateShippingUsecaseImp(
            scope.get<ShippingRepository>(),
            scope.get<ShippingTransformLabelsUseCase>()
        )
}
