/*
 * Provides ToggleRepository by asking the Koin scope of the given component for it each time it is
 * invoked.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import br.com.talbetra.core.toggle.ToggleRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ToggleRepositoryProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<ToggleRepository> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): ToggleRepository {
    // The lookup passes no qualifier and no parameters, so the unqualified ToggleRepository
    // definition is returned; if none is registered, Koin throws.
    return callbacks.getKoinScope().get(ToggleRepository::class, null, null)
  }
}
