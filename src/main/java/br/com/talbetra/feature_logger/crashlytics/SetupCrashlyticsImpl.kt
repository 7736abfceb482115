/*
 * A singleton that writes one report to Firebase Crashlytics. It sets the user id to the
 * identifier and adds the priority label, domain, optional reason, message and every complement
 * pair as custom keys. Then it records the throwable. The keys are set before recordException so
 * that they go with this report.
 */
package br.com.talbetra.feature_logger.crashlytics

import br.com.talbetra.feature_logger.crashlytics.CrashlyticsReportingTimberImpl.Companion.DESCRIPTION
import br.com.talbetra.feature_logger.crashlytics.CrashlyticsReportingTimberImpl.Companion.DOMAIN
import br.com.talbetra.feature_logger.crashlytics.CrashlyticsReportingTimberImpl.Companion.PRIORITY
import br.com.talbetra.feature_logger.crashlytics.CrashlyticsReportingTimberImpl.Companion.REASON
import br.com.talbetra.feature_logger.model.CustomLogger
import br.com.talbetra.feature_logger.parsePriority
import com.google.firebase.crashlytics.FirebaseCrashlytics

object SetupCrashlyticsImpl : CrashlyticsReportingTimber {

    override fun sendToCrashlytics(identifier: String, log: CustomLogger, priority: Int, message: String, throwable: Throwable) {
        val instance = FirebaseCrashlytics.getInstance()
        instance.setUserId(identifier)
        instance.run {
            // Priority ints go through parsePriority, so 7 and unknown values show up as "LOG".
            setCustomKey(PRIORITY, parsePriority(priority))
            setCustomKey(DOMAIN, log.domain)
            log.reason?.let { reason ->
                setCustomKey(REASON, reason)
            }
            setCustomKey(DESCRIPTION, message)
            // Each complement pair uses its first value as the key. A pair named Priority, Domain,
            // Reason or Description overwrites the key set above it.
            log.complement?.let { complements ->
                for (complement in complements) {
                    setCustomKey(complement.first, complement.second)
                }
            }
        }
        instance.recordException(throwable)
    }
}
