/*
 * Records a product-list analytics event in the background: invoke returns at once while the
 * repository write runs in a coroutine on the injected dispatcher, which is Dispatchers.IO unless
 * another is passed.
 */
package br.com.talbetra.domain.firebaseanalytics

import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventType
import br.com.talbetra.repository.firebaseanalytics.ProductListFirebaseAnalyticsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Save product list firebase analytics events to repository.
 */
class SaveProductFirebaseAnalyticsEventUseCaseImpl(
    private val repository: ProductListFirebaseAnalyticsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SaveProductFirebaseAnalyticsEventUseCase {

    override fun invoke(
        listTitle: String,
        fromSearch: Boolean,
        productSku: String,
        timestamp: Long,
        type: ProductFirebaseAnalyticsEventType
    ) {
        // A new scope is made on each call and is neither kept nor cancelled, so the write cannot
        // be awaited, and with no exception handler, a repository failure never reaches the
        // caller.
        CoroutineScope(dispatcher).launch {
            repository.saveProductFirebaseAnalyticsEvent(
                listTitle,
                fromSearch,
                productSku,
                timestamp,
                type
            )
        }
    }
}
