/*
 * Builds SearchBucketsUseCaseImpl for Koin, with its one constructor argument resolved by type
 * through get().
 */
package core.di

import filterlist.usecase.SearchBucketsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AccountStoreDefinition: Scope.(ParametersHolder) -> SearchBucketsUseCaseImpl =
    { SearchBucketsUseCaseImpl(get()) }
