/*
 * Reads the visibility ratio synchronously from the ads tracking config data source and returns
 * the value unchanged.
 */
package br.com.talbetra.repository.lornerel

import br.com.talbetra.remotedatasource.lornerel.AdsTrackingConfigDataSource

class AdsTrackingConfigRepositoryImpl(private val adsTrackingConfigDataSource: AdsTrackingConfigDataSource) :
    AdsTrackingConfigRepository {

    override fun getVisibilityRatio() =
        adsTrackingConfigDataSource.getVisibilityRatio()
}
