/*
 * Supplies Gson by resolving it from the Koin scope of the given component on each invocation.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import com.google.gson.Gson
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GsonProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<Gson> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): Gson {
    // The definition is looked up with no qualifier or parameters; if no Gson definition exists in
    // that scope, Koin throws.
    return callbacks.getKoinScope().get(Gson::class, null, null)
  }
}
