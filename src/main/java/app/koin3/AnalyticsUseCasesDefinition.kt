/*
 * Builds the product-detail analytics object for the container. invoke asks the scope for each use
 * case that the implementation needs and returns a new instance. ModuleDeclarations registers it
 * as a single, so it runs on the first request and the result is shared after that.
 */
package app.koin3

import app.analytics.productdetail.ProductDetailAnalytics
import app.analytics.productdetail.ProductDetailBelvaRelImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsUseCasesDefinition : Function2<Scope, ParametersHolder, ProductDetailAnalytics>, Lambda<ProductDetailAnalytics>(2) {

    /**
     * Each scope.get() takes its type from the named constructor parameter, so resolution fails if
     * any of these use cases has no definition in a loaded module.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductDetailBelvaRelImpl =
            ProductDetailBelvaRelImpl(
                    getBodyRequestUseCase = scope.get(),
                    sendAddToCartEventUseCase = scope.get(),
                    sendProductDetailViewEventUseCase = scope.get(),
                    sendShippingCalculationEventUseCase = scope.get())

    companion object {
        @JvmField
        val INSTANCE = AnalyticsUseCasesDefinition()
    }
}
