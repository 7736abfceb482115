/*
 * Reads the search term expiration from remote configuration rather than from the network service.
 */
package br.com.talbetra.remotedatasource.analyticsparemeters

import br.com.talbetra.remoteconfig.RemoteConfig

class AnalyticsParametersRemoteDateSourceImpl(
    private val remoteConfig: RemoteConfig
) : AnalyticsParametersRemoteDateSource {
    /**
     * The return type is inferred from the config call and must be Int to satisfy the interface.
     */
    override suspend fun getSearchTermExpirationDays() =
        remoteConfig.analyticsDataExpirationDays()
}
