/*
 * Gives DSL-style access to optional analytics loggers. Each method runs its block on the matching
 * logger only when that logger is non-null, and does nothing otherwise.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.appsflyer.AppsFlyerLogger
import br.com.talbetra.analytics.dsl.LoggerDsl
import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.ga.GaLogger

@LoggerDsl
class AnalyticsLogger(
    private var googleAnalyticsLogger: GaLogger?,
    private var appsFlyerLogger: AppsFlyerLogger?,
    private var firebaseLogger: FirebaseLogger?,
) {
    fun ga(block: GaLogger.() -> Unit) {
        googleAnalyticsLogger?.block()
    }

    fun fa(block: FirebaseLogger.() -> Unit) {
        firebaseLogger?.block()
    }

}
