/*
 * Builds BucketsQueryBuilderImpl with its single constructor dependency resolved from the Koin
 * scope.
 */
package core.di

import filterlist.usecase.BucketsQueryBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CartStoreDefinition: Scope.(ParametersHolder) -> BucketsQueryBuilderImpl =
    { BucketsQueryBuilderImpl(get()) }
