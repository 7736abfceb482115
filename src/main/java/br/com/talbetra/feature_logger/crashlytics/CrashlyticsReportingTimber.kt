package br.com.talbetra.feature_logger.crashlytics

import br.com.talbetra.feature_logger.model.CustomLogger

/**
 * Sends one logged throwable to Crashlytics under an identifier, along with its CustomLogger
 * context and priority.
 */
interface CrashlyticsReportingTimber {
    fun sendToCrashlytics(identifier: String, log: CustomLogger, priority: Int, message: String, t: Throwable)
}
