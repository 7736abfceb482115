/*
 * Allows sending only when the repository does not already contain the key built from the name,
 * page and event.
 */
package br.com.talbetra.analytics.domain

import br.com.talbetra.analytics.data.AnalyticsRepository

class IsCanSendDataAnalyticsImpl(
    private val repository: AnalyticsRepository,
) : IsCanSendDataAnalytics {
    override fun execute(
        name: String,
        event: AnalyticsEvent,
        pageAnalytics: AnalyticsNamePage,
    ): Boolean {
        // Enum constants print their names, so "shoes", SELLER_PDP and CLICK give the key
        // "shoes_SELLER_PDP_CLICK".
        return !repository.containsSellerName(
            "${name}_${pageAnalytics}_$event",
        )
    }
}
