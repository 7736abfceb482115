/*
 * Holds a plain event's category, label and locale, which defaults to pt-br.
 */
package br.com.talbetra.analytics.ga.model

import androidx.annotation.Keep

@Keep
data class GaEvent(
    var category: String = "",
    var label: String = "",
    var gaLocale: String = "pt-br"
)
