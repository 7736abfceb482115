/*
 * Supplies the ProductFilter binding with a SelectableProductFilter, which takes no dependencies
 * and ignores the parameters. It is registered as a single, so one instance serves the container.
 */
package app.koin3

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.resolve.ProductFilter
import product.resolve.SelectableProductFilter

class BasicServiceDefinition : Function2<Scope, ParametersHolder, ProductFilter>, Lambda<ProductFilter>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder) = SelectableProductFilter()

    companion object {

        @JvmField
        val INSTANCE = BasicServiceDefinition()
    }
}
