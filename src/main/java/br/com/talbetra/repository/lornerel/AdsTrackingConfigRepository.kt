/*
 * Contract for reading a visibility ratio as a Float.
 */
package br.com.talbetra.repository.lornerel

interface AdsTrackingConfigRepository {
    fun getVisibilityRatio(): Float
}
