package talbetra.com.napps.pdp

import kotlin.jvm.functions.Function1
import logging.AppLogger

/**
 * Only logs the throwable; it is never rethrown, so the caller carries on.
 */
object ExceptionLogger : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    AppLogger.logger.e(e)
  }
}
