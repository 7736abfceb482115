/*
 * Builds FilterQueryStore, which coreModule registers as KoinHelper, with one constructor
 * dependency resolved from the scope.
 */
package core.di

import filterlist.usecase.FilterQueryStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TokenStoreDefinition: Scope.(ParametersHolder) -> FilterQueryStore =
    { FilterQueryStore(get()) }
