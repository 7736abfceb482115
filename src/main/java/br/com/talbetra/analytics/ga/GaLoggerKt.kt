/*
 * Turns text into an accent-free, lowercase, underscore-joined value for analytics.
 */
@file:JvmName("GaLoggerKt")

package br.com.talbetra.analytics.ga

import java.text.Normalizer
import java.util.Locale

fun String.normalizeForAnalytics(): String {
    // Example: "São Paulo" becomes "sao_paulo".
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("[^\\p{ASCII}]".toRegex(), "")
        .replace(" ", "_")
        .toLowerCase(Locale.getDefault())
}
