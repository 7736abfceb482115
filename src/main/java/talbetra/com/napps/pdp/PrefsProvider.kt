/*
 * Returns Prefs_ from the Koin scope tied to the given component, looking it up again on every
 * call.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import talbetra.com.napps.model.database.Prefs_
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PrefsProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<Prefs_> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): Prefs_ {
    // The lookup uses no qualifier and no parameters, so the unqualified Prefs_ definition is
    // returned; Koin throws if that definition is missing.
    return callbacks.getKoinScope().get(Prefs_::class, null, null)
  }
}
