/*
 * Picks the remote config tooltip entry whose type matches the request and converts it to a
 * TooltipDomain.
 */
package br.com.talbetra.remotedatasource.tooltip

import br.com.talbetra.model.domain.tooltip.TooltipDomain
import br.com.talbetra.remoteconfig.RemoteConfig

class TooltipRemoteDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : TooltipRemoteDataSource {

    override suspend fun getTooltipConfig(
        type: String
    ): TooltipDomain? {
        // firstOrNull takes the earliest matching entry, so duplicate types resolve to the first
        // one, and no match yields null; a null type or message becomes an empty string.
        return remoteConfig.tooltipConfig().firstOrNull { it.type == type }?.let { config ->
            TooltipDomain(
                config.type.orEmpty(),
                config.maxSessions,
                config.maxSessions,
                config.message.orEmpty(),
                config.durationInMillis
            )
        }
    }
}
