/*
 * Resolves ShippingInitialData from the component's Koin scope on every call, handing Koin the
 * caller's parameter supplier.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import shipping.ShippingInitialData

class ShippingInitialDataProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, private val function: Function0<ParametersHolder>?) : Function0<ShippingInitialData> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ShippingInitialData {
    // Koin invokes the stored supplier during resolution, so the data can be built from the values
    // it returns; a null supplier resolves it without parameters.
    return callbacks.getKoinScope().get(ShippingInitialData::class, null, function)
  }
}
