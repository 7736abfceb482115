/*
 * Holds module-internal category labels for analytics events, grouped as enhanced ecommerce
 * categories.
 */
package br.com.talbetra.analytics.ga

//GA CATEGORIES - EnhancedEcommerce
internal const val PROMOTION_CLICK_CATEGORY = "Enhanced_Promoclick"
internal const val PROMOTION_IMPRESSION_CATEGORY = "Enhanced_Promoview"
internal const val ENHANCED_ECOMMERCE_CATEGORY = "Enhanced_Ecommerce"
