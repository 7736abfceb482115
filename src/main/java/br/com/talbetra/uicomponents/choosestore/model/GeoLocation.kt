/*
 * Latitude/longitude pair; both default to 0.0 when not supplied.
 */
package br.com.talbetra.uicomponents.choosestore.model

import androidx.annotation.Keep

@Keep
data class GeoLocation(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
