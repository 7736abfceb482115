/*
 * Resolves NordaLiaTracking from the component's Koin scope on each invocation, forwarding the
 * caller's parameter supplier.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.nordalia.NordaLiaTracking

class NordaLiaTrackingProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, private val function: Function0<ParametersHolder>?) : Function0<NordaLiaTracking> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): NordaLiaTracking {
    // The supplier is passed through unchanged, so the definition receives the parameters it
    // produces at lookup time; a null supplier means the lookup carries none.
    return callbacks.getKoinScope().get(NordaLiaTracking::class, null, function)
  }
}
