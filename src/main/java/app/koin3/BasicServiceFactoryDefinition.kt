/*
 * Supplies the StringTransform binding with an IdentityStringTransform, which needs nothing from
 * the scope or the parameters. It is registered as a single, so every caller shares that instance.
 */
package app.koin3

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.resolve.IdentityStringTransform
import product.resolve.StringTransform

class BasicServiceFactoryDefinition : Function2<Scope, ParametersHolder, StringTransform>, Lambda<StringTransform>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder) = IdentityStringTransform()

    companion object {

        @JvmField
        val INSTANCE = BasicServiceFactoryDefinition()
    }
}
