/*
 * Immutable seller page banner data; @Keep stops code shrinking from removing or renaming it.
 */
package br.com.talbetra.banner.presentations.model

import androidx.annotation.Keep

@Keep
data class SellerPageBannerViewModel(
    val name: String,
    val logo: String,
    val stars: Float,
    val ratting: Float,
    val imageBackground: String
)
