/*
 * A Timber tree that forwards logged throwables to a CrashlyticsReportingTimber, which defaults to
 * SetupCrashlyticsImpl. Timber's vararg log entry returns early when no throwable is given. It
 * reports only when both validators accept the priority and the args, and it treats args[0] as the
 * CustomLogger. The companion holds label strings and the Crashlytics key names that
 * SetupCrashlyticsImpl imports.
 */
package br.com.talbetra.feature_logger.crashlytics

import br.com.talbetra.feature_logger.model.CustomLogger
import br.com.talbetra.feature_logger.usecase.ValidateArgsUsecase
import br.com.talbetra.feature_logger.usecase.ValidateLogTypeUsecase
import timber.log.Timber

class CrashlyticsReportingTimberImpl(
    private val validateLogTypeUsecase: ValidateLogTypeUsecase,
    private val validateArgsUsecase: ValidateArgsUsecase,
    private val identifier: String,
    private val send: CrashlyticsReportingTimber = SetupCrashlyticsImpl
) : Timber.Tree() {

    /**
     * Timber's base vararg log ends up calling this overload to write the formatted line. Because
     * it is empty, this tree prints nothing.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }

    override fun log(priority: Int, t: Throwable?, message: String, vararg args: Any?) {
        super.log(priority, t, message, *args)
        // With no throwable there is nothing to pass to recordException, so nothing is sent.
        if (t == null) return
        val isValidLogType = validateLogTypeUsecase.execute(priority)
        val isArgsValid = validateArgsUsecase.execute(*args)

        if (isValidLogType && isArgsValid) {
            send.sendToCrashlytics(
                identifier = identifier,
                log = args[0] as CustomLogger,
                priority = priority,
                message = message,
                t = t
            )
        }
    }

    companion object {
        const val WARN = "WARN"
        const val ERROR = "ERROR"
        const val CRITICAL = "CRITICAL"
        const val DEBUG = "DEBUG"
        const val LOG = "LOG"
        const val INFO = "INFO"

        const val PRIORITY = "Priority"
        const val DOMAIN = "Domain"
        const val REASON = "Reason"
        const val DESCRIPTION = "Description"
    }
}
