/*
 * Supplies the ParentFinder binding with a ParentSkuFinder built without dependencies. It is
 * registered as a single, so invoke runs once per container.
 */
package app.koin3

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.resolve.ParentFinder
import product.resolve.ParentSkuFinder

class PlainServiceDefinition : Function2<Scope, ParametersHolder, ParentFinder>, Lambda<ParentFinder>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder) = ParentSkuFinder()

    companion object {

        @JvmField
        val INSTANCE = PlainServiceDefinition()
    }
}
