/*
 * Builds FilterBucketsUseCaseImpl through its no-argument constructor, so nothing is resolved from
 * the Koin scope.
 */
package core.di

import filterlist.usecase.FilterBucketsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmptyStoreDefinition: Scope.(ParametersHolder) -> FilterBucketsUseCaseImpl =
    { FilterBucketsUseCaseImpl() }
