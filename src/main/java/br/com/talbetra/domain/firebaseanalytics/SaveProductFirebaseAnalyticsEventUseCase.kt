/*
 * Contract for recording one product-list analytics event, tagged with the same listTitle that the
 * list use case takes for reading.
 */
package br.com.talbetra.domain.firebaseanalytics

import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventType

/**
 * Save product list firebase analytics events to repository.
 */
interface SaveProductFirebaseAnalyticsEventUseCase {

    /**
     * Not suspend and returns Unit, so callers cannot await the save or see its result.
     */
    operator fun invoke(
        listTitle: String,
        fromSearch: Boolean,
        productSku: String,
        timestamp: Long,
        type: ProductFirebaseAnalyticsEventType
    )
}
