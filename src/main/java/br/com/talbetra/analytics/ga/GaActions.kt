/*
 * Gathers the action labels for analytics events as module-internal string constants, so callers
 * share one spelling of each.
 */
package br.com.talbetra.analytics.ga

internal const val ACTION_CLICK = "clique"
internal const val ACTION_SELECTED = "selecionou"
internal const val ACTION_IMPRESSION = "impressao"
internal const val ACTION_ERROR = "erro"
internal const val ACTION_TAP = "Tap"

internal const val ACTION_ENHANCED_CLICK = "Click_List"
internal const val ACTION_ENHANCED_VIEW_PDP = "Detail_PDP"
internal const val ACTION_ENHANCED_ADD_TO_CART_FROM_PDP = "Add-PDP"
internal const val ACTION_ENHANCED_CLICK_SELLER = "Click_P\u00e1ginaDoLojista"
internal const val ACTION_DELIVERY_CLICK = "Clique_Entregas"
