/*
 * Holds one Float visibility ratio used for tracking settings.
 */
package br.com.talbetra.remoteconfig.model

data class TrackingConfig(
        val visibilityRatio: Float
)
