/*
 * Turns each severity-specific call into a single Timber.log call. Every send method builds a
 * CustomLogger from the caller class, the reason and the complement pairs, then hands it to
 * sendLogger with a priority and the throwable. The CustomLogger goes in as Timber's format
 * argument, so a planted tree must read it from the args rather than from the message.
 */
package br.com.talbetra.feature_logger.logger

import android.util.Log
import br.com.talbetra.feature_logger.buildCustomLogger
import br.com.talbetra.feature_logger.model.CustomLogger
import timber.log.Timber

object HandlerLogger : LoggerWrap {

    /**
     * The message passed to Timber is the throwable's own message, so it is null whenever
     * exception is null; the reason reaches trees only inside customLogger.
     */
    private fun sendLogger(priority: Int, exception: Throwable?, customLogger: CustomLogger) {
        try {
            Timber.log(priority, exception, exception?.message, customLogger)
        } catch (e: Exception) {
            // A failure while logging is reported as an error instead of being thrown
            Timber.log(Log.ERROR, e)
        }
    }

    override fun sendCritical(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable,
        complement: List<Pair<String, String>>
    ) = sendLogger(
        // Critical logs use priority 1, outside android.util.Log's levels
        1,
        throwable,
        buildCustomLogger(packageName, reason, complement)
    )

    /**
     * Debug and info pass a nullable throwable straight through, so these logs can arrive with
     * both a null throwable and a null message.
     */
    override fun sendDebug(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable?,
        complement: List<Pair<String, String>>
    ) = sendLogger(
        Log.DEBUG,
        throwable,
        buildCustomLogger(packageName, reason, complement)
    )

    override fun sendError(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable,
        complement: List<Pair<String, String>>
    ) = sendLogger(
        Log.ERROR,
        throwable,
        buildCustomLogger(packageName, reason, complement)
    )

    override fun sendInfo(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable?,
        complement: List<Pair<String, String>>
    ) = sendLogger(
        Log.INFO,
        throwable,
        buildCustomLogger(packageName, reason, complement)
    )

    override fun sendWarn(
        packageName: Class<*>,
        reason: String?,
        throwable: Throwable,
        complement: List<Pair<String, String>>
    ) = sendLogger(
        Log.WARN,
        throwable,
        buildCustomLogger(packageName, reason, complement)
    )
}
