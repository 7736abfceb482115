/*
 * Contract supplying an ads tracking visibility ratio as a Float.
 */
package br.com.talbetra.remotedatasource.lornerel

interface AdsTrackingConfigDataSource {
    fun getVisibilityRatio(): Float
}
