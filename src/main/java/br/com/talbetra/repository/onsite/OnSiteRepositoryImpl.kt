/*
 * Merges remote and locally stored on-site config. getOnSiteConfig fetches the remote copy,
 * overwrites the local copy when tracked fields differ, and returns the local copy. The other two
 * overrides only update local state.
 */
package br.com.talbetra.repository.onsite

import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain
import br.com.talbetra.remotedatasource.onsite.OnSiteRemoteDataSource

import talbetra.com.napps.localdatasource.onsite.OnSiteLocalDataSource

class OnSiteRepositoryImpl(
    private val onSiteRemoteDataSource: OnSiteRemoteDataSource,
    private val onSiteLocalDataSource: OnSiteLocalDataSource
) : OnSiteRepository {

    private suspend fun getRemoteOnSiteConfig(): OnSiteConfigDomain? {
        return onSiteRemoteDataSource.getOnSiteConfig()
    }

    private suspend fun insertOnSiteRules(onSiteConfig: OnSiteConfigDomain) {
        onSiteLocalDataSource.setOnSiteConfig(onSiteConfig)
    }

    private suspend fun verifyUpdateOnSiteConfig(
        remoteConfig: OnSiteConfigDomain,
        localConfig: OnSiteConfigDomain
    ) {
        // Only these four fields trigger an overwrite. For example, a remote maxSessions of 3
        // against a local 5 replaces the local config, while differences in other fields do
        // nothing.
        val reset = remoteConfig.maxSessions != localConfig.maxSessions
                || remoteConfig.durationInMillis != localConfig.durationInMillis
                || remoteConfig.timeToTriggerAnimationInMillis != localConfig.timeToTriggerAnimationInMillis
                || remoteConfig.message != localConfig.message
        if (reset) {
            insertOnSiteRules(remoteConfig)
        }
    }

    override suspend fun setOnSiteAlreadyAnimated(hasAnimated: Boolean) {
        onSiteLocalDataSource.setOnSiteAlreadyAnimated(hasAnimated)
    }

    override suspend fun decreaseSession() {
        onSiteLocalDataSource.decreaseSession()
    }

    override suspend fun getOnSiteConfig(): OnSiteConfigDomain? {
        // If the remote fetch returns null, the whole result is null even when a local config
        // exists.
        return getRemoteOnSiteConfig()?.let { remoteOnSiteConfig ->
            val localConfig = onSiteLocalDataSource.getOnSiteConfig()
            if (localConfig != null) {
                verifyUpdateOnSiteConfig(remoteOnSiteConfig, localConfig)
                // The object returned is the local one read before any overwrite, so after a reset
                // this call still reports the old values. Zero remaining sessions yields null,
                // while null remaining sessions returns the config.
                if (localConfig.remainingSessions?.toInt() == 0) null else localConfig
            } else {
                insertOnSiteRules(remoteOnSiteConfig)
                remoteOnSiteConfig
            }
        }
    }

}
