/*
 * Builds FilterResultsUseCaseImpl, resolving its one constructor dependency from the Koin scope by
 * type.
 */
package core.di

import filterlist.usecase.FilterResultsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ConfigStoreDefinition: Scope.(ParametersHolder) -> FilterResultsUseCaseImpl =
    { FilterResultsUseCaseImpl(get()) }
