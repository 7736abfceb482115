/*
 * Queues product analytics events in memory, in one list per instance that is lost when the
 * instance goes. A save appends an event, and a read for a SKU takes that SKU's events out of the
 * list, so a second read for the same SKU finds nothing until new events are saved.
 */
package br.com.talbetra.repository.firebaseanalytics

import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventDomain
import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventType

class ProductListFirebaseAnalyticsRepositoryImpl : ProductListFirebaseAnalyticsRepository {

    /**
     * Both methods lock on this list so that adding events and taking them out do not interleave.
     */
    private val productFirebaseAnalyticsEventList = mutableListOf<ProductFirebaseAnalyticsEventDomain>()

    override suspend fun getProductFirebaseAnalyticsEvent(productSku: String): List<ProductFirebaseAnalyticsEventDomain> {
        val returnList = mutableListOf<ProductFirebaseAnalyticsEventDomain>()
        // Filtering and removing happen under one lock, so an event saved in between cannot be
        // dropped without being returned.
        synchronized(productFirebaseAnalyticsEventList) {
            returnList.addAll(productFirebaseAnalyticsEventList.filter {
                it.productSku == productSku
            })
            productFirebaseAnalyticsEventList.removeAll(returnList)
        }
        return returnList
    }

    override suspend fun saveProductFirebaseAnalyticsEvent(
        productSku: String,
        flag: Boolean,
        label: String,
        timestamp: Long,
        type: ProductFirebaseAnalyticsEventType
    ) {
        synchronized(productFirebaseAnalyticsEventList) {
            productFirebaseAnalyticsEventList.add(ProductFirebaseAnalyticsEventDomain(productSku, flag, label, timestamp, type))
        }
    }

}
