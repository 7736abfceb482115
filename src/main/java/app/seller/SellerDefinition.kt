/*
 * Koin definition for SellerPresenter: the view comes from the caller's first parameter, the other
 * three dependencies from the scope.
 */
package app.seller

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SellerDefinition : Function2<Scope, ParametersHolder, SellerPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SellerPresenter {
        val (sellerView: SellerViewContract) = p2
        return SellerPresenter(sellerView, p1.get(), p1.get(), p1.get())
    }
}
