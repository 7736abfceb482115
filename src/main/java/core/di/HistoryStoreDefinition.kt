/*
 * Builds FilterSelectionStoreImpl, which coreModule exposes as SendFilterUseCase, with one
 * dependency resolved from the scope.
 */
package core.di

import filterlist.usecase.FilterSelectionStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val HistoryStoreDefinition: Scope.(ParametersHolder) -> FilterSelectionStoreImpl =
    { FilterSelectionStoreImpl(get()) }
