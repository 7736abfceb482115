/*
 * Builds a shipping presenter for each request. The view is the caller's first parameter, and
 * every other collaborator, from the user repository to the scheduler strategies, comes from the
 * scope by its parameter type.
 */
package app.koin3

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.shipping.ShippingPresenter

class ShippingPostalCodeDefinition :
    Function2<Scope, ParametersHolder, ShippingPresenter>,
    Lambda<ShippingPresenter>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder): ShippingPresenter =
        ShippingPresenter(
            view = params.component1(),
            userRepository = scope.get(),
            sanitizePostalCodeUseCase = scope.get(),
            validatePostalCodeUseCase = scope.get(),
            logger = scope.get(),
            getShippingUseCase = scope.get(),
            schedulerStrategies = scope.get())

    companion object {

        @JvmField
        val INSTANCE = ShippingPostalCodeDefinition()
    }
}
