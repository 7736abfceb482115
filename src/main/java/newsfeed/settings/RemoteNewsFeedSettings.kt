/*
 * Supplies news feed settings: the page and banner image URLs come from the remote config's news
 * feed section, and the enabled state comes from a feature toggle checked against the store
 * config.
 */
package newsfeed.settings

import app.util.FeatureToggleChecker
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.remoteconfig.RemoteConfig

/**
 * A news feed settings class relying on remote config
 */
class RemoteNewsFeedSettings(

    private val remoteConfig : RemoteConfig,
    private val storeConfig  : StoreConfig) : NewsFeedSettings {

    override fun getPageUrl(): String {
        return remoteConfig.newsFeed().pageUrl ?: ""
    }

    override fun getBannerImageUrl(): String {
        // This is empty when either the banner or its image URL is null.
        return remoteConfig.newsFeed().banner?.imageUrl ?: ""
    }

    override fun isNewsFeedEnabled(): Boolean {
        return FeatureToggleChecker.isToggleEnabled(storeConfig, 78)
    }
}
