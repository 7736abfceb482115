/*
 * Declares a suspending store of product analytics events keyed by SKU; each event holds a flag,
 * label, timestamp and event type.
 */
package br.com.talbetra.repository.firebaseanalytics

import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventDomain
import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventType

interface ProductListFirebaseAnalyticsRepository {

    suspend fun getProductFirebaseAnalyticsEvent(productSku: String): List<ProductFirebaseAnalyticsEventDomain>

    suspend fun saveProductFirebaseAnalyticsEvent(
        productSku: String,
        flag: Boolean,
        label: String,
        timestamp: Long,
        type: ProductFirebaseAnalyticsEventType
    )
}
