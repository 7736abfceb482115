/*
 * Supplies the SkuFinder binding with a DefaultSkuFinder that needs nothing from the scope. It is
 * registered with single, not factory, so every caller shares one instance.
 */
package app.koin3

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.resolve.DefaultSkuFinder
import product.resolve.SkuFinder

class PlainServiceFactoryDefinition : Function2<Scope, ParametersHolder, SkuFinder>, Lambda<SkuFinder>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder) = DefaultSkuFinder()

    companion object {

        @JvmField
        val INSTANCE = PlainServiceFactoryDefinition()
    }
}
