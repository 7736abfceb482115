/*
 * Immutable cluster record; @Keep preserves its names through code shrinking.
 */
package br.com.talbetra.cluster.model

import androidx.annotation.Keep

@Keep
data class ClusterData(
    val id: String = "",
    val description: String = "",
    val highlighted: String = ""
)
