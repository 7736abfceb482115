/*
 * Builds GetStampConfigUseCaseImpl, whose only dependency is the toggle repository resolved from
 * the Koin scope.
 */
package productlist.di

import br.com.talbetra.productlist.usecase.GetStampConfigUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val StampConfigDefinition: Scope.(ParametersHolder) -> GetStampConfigUseCaseImpl =
    {
        GetStampConfigUseCaseImpl(
            toggleRepository = get()
        )
    }
