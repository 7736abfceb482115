/*
 * Builds a new product-detail presenter on each request. The caller's first parameter fills the
 * second constructor slot, and every other argument comes from the scope, resolved by the type
 * that its slot declares.
 */
package app.koin3

import kotlin.jvm.internal.Lambda
import app.pdp.listeners.ProductDetailPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OnSiteDefinition :
    Function2<Scope, ParametersHolder, ProductDetailPresenter>,
    Lambda<ProductDetailPresenter>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder): ProductDetailPresenter =
        scope.run {
            ProductDetailPresenter(
                get(),
                params.component1(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

    companion object {

        @JvmField
        val INSTANCE = OnSiteDefinition()
    }
}
