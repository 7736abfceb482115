/*
 * Describes one product analytics event: list title, search origin, SKU, timestamp and whether the
 * item was viewed or selected.
 */
package br.com.talbetra.model.domain.firebaseanalytics

data class ProductFirebaseAnalyticsEventDomain(
    val listTitle: String,
    val fromSearch: Boolean,
    val productSku: String,
    val timestamp: Long,
    val type: ProductFirebaseAnalyticsEventType
)
