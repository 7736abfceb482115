/*
 * Looks up the ProductInteraction listener in the component's Koin scope whenever invoked,
 * forwarding any parameter supplier the caller gave.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import app.pdp.listeners.ProductInteraction
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductInteractionListenerProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, private val function: Function0<ParametersHolder>?) : Function0<ProductInteraction> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ProductInteraction {
    // Koin calls the stored supplier during the lookup, so the listener definition can be built
    // from those values; passing null resolves it without parameters.
    return callbacks.getKoinScope().get(ProductInteraction::class, null, function)
  }
}
