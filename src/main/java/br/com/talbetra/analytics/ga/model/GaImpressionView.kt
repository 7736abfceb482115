/*
 * Has the same shape as GaImpressionClick: an optional Promotion, null by default, plus action and
 * label.
 */
package br.com.talbetra.analytics.ga.model

import androidx.annotation.Keep
import com.google.android.gms.analytics.ecommerce.Promotion

@Keep
data class GaImpressionView(
    var promotion: Promotion? = null,
    var action: String = "",
    var label: String = ""
)
