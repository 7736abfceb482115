/*
 * Reads the visibility ratio from the remote config tracking settings, returning -1f when the
 * tracking config or its ratio is absent.
 */
package br.com.talbetra.remotedatasource.lornerel

import br.com.talbetra.remoteconfig.RemoteConfig

class AdsTrackingConfigDataSourceImpl(private val remoteConfig: RemoteConfig): AdsTrackingConfigDataSource {

    override fun getVisibilityRatio(): Float {
        return remoteConfig.trackingConfig()?.visibilityRatio ?: -1f
    }
}
