/*
 * Builds ArtificialUrlTransformer through its no-argument constructor, so nothing is resolved from
 * the Koin scope.
 */
package productlist.di

import pellenia.ArtificialUrlTransformer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmptyPresenterDefinition: Scope.(ParametersHolder) -> ArtificialUrlTransformer =
    { ArtificialUrlTransformer() }
