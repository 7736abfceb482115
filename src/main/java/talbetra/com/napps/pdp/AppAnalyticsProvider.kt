/*
 * Resolves AppAnalytics from the Koin scope of the given Android component each time it is
 * invoked, so callers can hold the lookup as a plain function.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import talbetra.com.napps.core.analytics.AppAnalytics
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppAnalyticsProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<AppAnalytics> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): AppAnalytics {
    // The lookup passes no qualifier and no parameters, so the unqualified AppAnalytics definition
    // is used; Koin throws if none is registered.
    return callbacks.getKoinScope().get(AppAnalytics::class, null, null)
  }
}
