/*
 * Holds an optional Google Analytics Promotion, null by default, with an action and a label.
 */
package br.com.talbetra.analytics.ga.model

import androidx.annotation.Keep
import com.google.android.gms.analytics.ecommerce.Promotion

@Keep
data class GaImpressionClick(
    var promotion: Promotion? = null,
    var action: String = "",
    var label: String = ""
)
