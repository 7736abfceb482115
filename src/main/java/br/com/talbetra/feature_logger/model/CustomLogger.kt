/*
 * Holds one log's domain, reason and key-value pairs; @Keep stops shrinkers from removing or
 * renaming it.
 */
package br.com.talbetra.feature_logger.model

import androidx.annotation.Keep

@Keep
data class CustomLogger(
    val domain: String,
    val reason: String?,
    val complement: List<Pair<String, String>>?
)
