/*
 * Builds ProductListBelvaRelImpl, passing two collaborators that Koin resolves by the types of its
 * named constructor parameters.
 */
package productlist.di

import analytics.ProductListBelvaRelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ShippingAnalyticsDefinition: Scope.(ParametersHolder) -> ProductListBelvaRelImpl =
    {
        ProductListBelvaRelImpl(
            getBodyRequestUseCase = get(),
            sendCategoryPageViewEventUseCase = get()
        )
    }
