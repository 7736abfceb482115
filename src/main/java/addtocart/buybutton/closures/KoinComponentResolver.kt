/*
 * Resolves an AddToCartContract through Koin on behalf of the given component, forwarding an
 * optional qualifier and parameters definition.
 */
package addtocart.buybutton.closures

import app.cart.addtocart.AddToCartContract
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.internal.Lambda
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

internal class KoinComponentResolver(
  private val component: KoinComponent,
  private val qualifier: Qualifier?,
  private val factory: ParametersDefinition?
) : Function0<Any?>, Lambda<Any?>(0) {
  @OptIn(KoinInternalApi::class)
  // Resolves from the component's own scope when it has one, otherwise from the root scope
  public override fun invoke(): AddToCartContract {
    // The declared Function0 type allows Any?, but the override narrows the result to
    // AddToCartContract; Koin's get throws when no matching definition is registered.
    return (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AddToCartContract::class, qualifier, factory)
  }
}
