/*
 * Upsell settings holding the maximum item counts for the wish list and for recommendations.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class UpsellConfig(
    val wishListMaxItems: Int,
    val recommendationsMaxItems: Int
)
