/*
 * Builds ProductItemPresenter for a ProductListCallbacks view supplied by the caller, resolving
 * thirteen collaborators from the Koin scope when it is created.
 */
package productlist.di

import app.product.longpress.ProductListCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import productlist.ProductItemPresenter

/**
 * The view is destructured from the ParametersHolder, so the caller must pass it first; each other
 * argument is resolved by its parameter type and must be defined in the container.
 */
internal val ProductListPresenterDefinition: Scope.(ParametersHolder) -> ProductItemPresenter =
    { (view: ProductListCallbacks) ->
        ProductItemPresenter(
            view = view,
            paymentPromoUseCase = get(),
            stampConfigUseCase = get(),
            firstValidStampUseCase = get(),
            productPriceUseCase = get(),
            productPriceBySellerUseCase = get(),
            shippingUseCase = get(),
            userRepository = get(),
            sanitizePostalCodeUseCase = get(),
            toggleRepository = get(),
            logger = get(),
            schedulerStrategies = get(),
            productListFirebaseAnalyticsUseCase = get(),
            firebaseAnalytics = get()
        )
    }
