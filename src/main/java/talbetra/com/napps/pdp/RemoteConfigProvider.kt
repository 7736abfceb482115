/*
 * Resolves RemoteConfig from the Koin scope of the given component every time the function is
 * invoked.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import br.com.talbetra.remoteconfig.RemoteConfig
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RemoteConfigProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<RemoteConfig> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): RemoteConfig {
    // The lookup passes no qualifier or parameters, so the unqualified RemoteConfig definition is
    // returned, and Koin throws when it cannot find one.
    return callbacks.getKoinScope().get(RemoteConfig::class, null, null)
  }
}
