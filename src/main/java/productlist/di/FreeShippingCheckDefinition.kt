/*
 * Builds the free-shipping check use case from five collaborators, each resolved from the Koin
 * scope by the type of its constructor parameter.
 */
package productlist.di

import br.com.talbetra.productlist.freeshipping.usecase.CheckIfListProductContainsFreeShippingImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If any of the five has no definition in the container, resolution fails.
 */
internal val FreeShippingCheckDefinition: Scope.(ParametersHolder) -> CheckIfListProductContainsFreeShippingImpl =
    {
        CheckIfListProductContainsFreeShippingImpl(
            userRepository = get(),
            sanitizePostalCodeUseCase = get(),
            postalCodeRepository = get(),
            updateProductsFreeShippingUseCase = get(),
            toggleRepository = get()
        )
    }
