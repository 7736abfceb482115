/*
 * Returns RestClient from the Koin scope attached to the given component, resolving it again on
 * each invocation.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import talbetra.com.napps.model.api.RestClient
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RestClientProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<RestClient> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): RestClient {
    // The lookup uses no qualifier or parameters, so only the unqualified RestClient definition
    // matches; if it is not declared in that scope, Koin throws.
    return callbacks.getKoinScope().get(RestClient::class, null, null)
  }
}
