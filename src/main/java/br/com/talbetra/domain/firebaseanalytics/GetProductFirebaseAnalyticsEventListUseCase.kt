package br.com.talbetra.domain.firebaseanalytics

import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventDomain

/**
 * Get product list firebase analytics events from repository.
 */
interface GetProductFirebaseAnalyticsEventListUseCase {

    /**
     * Events are looked up by list title, and the call suspends until the repository returns.
     */
    suspend operator fun invoke(listTitle: String): List<ProductFirebaseAnalyticsEventDomain>
}
