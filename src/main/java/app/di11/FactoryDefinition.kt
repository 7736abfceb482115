/*
 * Creates a new add-to-cart presenter each time Koin resolves the contract. The view comes from
 * the injection parameters, and the filter, cart source, use case and scheduler strategies come
 * from the scope.
 */
package app.di11

import app.cart.addtocart.AddToCartPresenter
import app.cart.addtocart.AddToCartView
import app.cart2.AddToCartSource
import app.cart2.CartItemFilter
import br.com.talbetra.core.rx.SchedulerStrategies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import productlist.dordetro.AttributesCartUseCase

internal object FactoryDefinition : Function2<Scope, ParametersHolder, AddToCartPresenter> {
    /**
     * Resolution fails if no AddToCartView is passed as parameter 0, or if any of the four scoped
     * types has no definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AddToCartPresenter =
        AddToCartPresenter(
                // The view is handed over as the first injection parameter.
                params.elementAt(0, AddToCartView::class),
                scope.get<CartItemFilter>(null, null),
                scope.get<AddToCartSource>(null, null),
                scope.get<AttributesCartUseCase>(null, null),
                scope.get<SchedulerStrategies>(null, null)
        )
}
