/*
 * Builds the on-site configuration from remote config. It returns null when remote config supplies
 * none, and fills absent fields with defaults.
 */
package br.com.talbetra.remotedatasource.onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain
import br.com.talbetra.remoteconfig.RemoteConfig

/**
 * Fallbacks used when remote config omits them: trigger the animation immediately (0 ms) and keep
 * it for 3000 ms.
 */
const val TRIGGER_ANIMATION_IN_MILLIS_DEFAULT = 0L
const val DURATION_IN_MILLIS_DEFAULT = 3000L

class OnSiteRemoteDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : OnSiteRemoteDataSource {

    override suspend fun getOnSiteConfig(): OnSiteConfigDomain? {
        val onSiteConfig = remoteConfig.onSiteConfig()

        // A null message becomes empty, and maxSessions fills two constructor slots.
        return onSiteConfig?.let {
            OnSiteConfigDomain(
                it.maxSessions,
                it.timeToTriggerAnimationInMillis ?: TRIGGER_ANIMATION_IN_MILLIS_DEFAULT,
                it.message.orEmpty(),
                it.durationInMillis ?: DURATION_IN_MILLIS_DEFAULT,
                it.maxSessions,
                false
            )
        }
    }
}
