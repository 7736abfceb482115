/*
 * Flat display data for one banner, filled from a BannerDomain by transformTo in
 * BannerViewModelKt.
 */
package br.com.talbetra.banner.presentation.ui.model

import androidx.annotation.Keep

@Keep
data class BannerViewModel(
    val isUrlExternal: Boolean,
    val type: String,
    val url: String,
    val target: String,
    val uuid: String,
    val title: String,
    val containerTitle: String,
    val id: String
)
