/*
 * Reads the stored analytics events for one product list by passing the list title straight to
 * ProductListFirebaseAnalyticsRepository, the same repository that
 * SaveProductFirebaseAnalyticsEventUseCaseImpl writes to.
 */
package br.com.talbetra.domain.firebaseanalytics

import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventDomain
import br.com.talbetra.repository.firebaseanalytics.ProductListFirebaseAnalyticsRepository

/**
 * Get product list firebase analytics events from repository.
 */
class GetProductFirebaseAnalyticsEventListUseCaseImpl(
    private val repository: ProductListFirebaseAnalyticsRepository
) : GetProductFirebaseAnalyticsEventListUseCase {

    override suspend fun invoke(listTitle: String): List<ProductFirebaseAnalyticsEventDomain> =
        repository.getProductFirebaseAnalyticsEvent(listTitle)
}
