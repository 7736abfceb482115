/*
 * Declares how many days a search term stays valid for analytics.
 */
package br.com.talbetra.remotedatasource.analyticsparemeters

interface AnalyticsParametersRemoteDateSource {
    suspend fun getSearchTermExpirationDays(): Int
}
