/*
 * Builds GetFirstValidStampForTypeUseCaseImpl through its no-argument constructor, and each call
 * of this lambda yields a new instance.
 */
package productlist.di

import br.com.talbetra.productlist.usecase.GetFirstValidStampForTypeUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FirstValidStampDefinition: Scope.(ParametersHolder) -> GetFirstValidStampForTypeUseCaseImpl =
    { GetFirstValidStampForTypeUseCaseImpl() }
