/*
 * Holds one enhanced-ecommerce event with a single product; category defaults to
 * Enhanced_Ecommerce and locale to pt-br.
 */
package br.com.talbetra.analytics.ga.model

import androidx.annotation.Keep

/**
 * Custom dimensions and metrics are lists of pairs, each an integer with a string or float value.
 */
@Keep
data class GaEnhancedEvent(
    var enhancedAction: String = "",
    var eventAction: String = "",
    var eventCategory: String = "Enhanced_Ecommerce",
    var eventLabel: String = "",
    var eventLocale: String = "pt-br",
    var productCode: String = "",
    var productName: String = "",
    var productCategory: String = "",
    var productPrice: Double = 0.00,
    var productListName: String = "",
    var productCustomDimensions: List<Pair<Int, String>> = arrayListOf(),
    var productCustomMetrics: List<Pair<Int, Float>> = arrayListOf()
)
