/*
 * Serializable single tracking step; its defaults give an all-empty stage for missing data.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TrackingStage(
    val date: String = "",
    val expectedDeliveryDate: String = "",
    val type: String = ""
) : Serializable
