/*
 * Builds the labels use case from remote config and the shipping repository; ShippingModules
 * exposes it only as a single ShippingTransformLabelsUseCase, so every caller shares one instance
 * through that type.
 */
package shipping.di

import br.com.talbetra.remoteconfig.RemoteConfig
import br.com.talbetra.shipping.repository.ShippingRepository
import app.shipping2.ShippingLabelsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShippingConfigDefinition : (Scope, ParametersHolder) -> ShippingLabelsUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShippingLabelsUseCaseImpl =
        ShippingLabelsUseCaseImpl(
            scope.get<RemoteConfig>(),
            scope.get<ShippingRepository>()
        )
}
