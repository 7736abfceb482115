/*
 * Sends every throwable it receives to Timber at error level.
 */
package talbetra.com.napps.pdp

import kotlin.jvm.functions.Function1
import timber.log.Timber

object ExceptionLogger : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    Timber.e(e)
  }
}
