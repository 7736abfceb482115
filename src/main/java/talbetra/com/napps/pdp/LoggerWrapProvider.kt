/*
 * Provides LoggerWrap by asking the Koin scope of the given component for it on every invocation.
 */
package talbetra.com.napps.pdp

import android.content.ComponentCallbacks
import br.com.talbetra.feature_logger.logger.LoggerWrap
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LoggerWrapProvider(private val callbacks: ComponentCallbacks, qualifier: Qualifier?, function: Function0<ParametersHolder>?) : Function0<LoggerWrap> {
  @OptIn(KoinInternalApi::class)
  override fun invoke(): LoggerWrap {
    // The lookup uses no qualifier and no parameters, so the unqualified LoggerWrap definition is
    // returned, and Koin throws if it is absent.
    return callbacks.getKoinScope().get(LoggerWrap::class, null, null)
  }
}
