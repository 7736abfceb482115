/*
 * Contract for deciding whether an event for a name, kind and page may be sent.
 */
package br.com.talbetra.analytics.domain

interface IsCanSendDataAnalytics {
    fun execute(
        name: String,
        event: AnalyticsEvent,
        pageAnalytics: AnalyticsNamePage,
    ): Boolean
}
