/*
 * Defines the lookup that tells analytics code whether a seller name was seen.
 */
package br.com.talbetra.analytics.data

interface AnalyticsRepository {
    fun containsSellerName(name: String): Boolean
}
