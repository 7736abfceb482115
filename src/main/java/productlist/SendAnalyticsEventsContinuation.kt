/*
 * Looks up the analytics events recorded for a product code and sends each one to Firebase
 * analytics. View events are tracked as an impressions list, select events as a product click, and
 * any other type is skipped.
 */
package productlist

import br.com.talbetra.model.domain.firebaseanalytics.ProductFirebaseAnalyticsEventType
import br.com.talbetra.productlist.model.ProductItemViewModel

internal suspend fun sendAnalyticsEvents(presenter: ProductItemPresenter, item: ProductItemViewModel,
                                        position: Int, source: String?) {

    presenter.productListFirebaseAnalyticsUseCase(item.code).map { eventItem ->

        when (eventItem.type) {
            ProductFirebaseAnalyticsEventType.VIEW_ITEM ->  {
                // Impressions are tracked as lists, so the item and its position are wrapped in
                // one-element lists at matching indices.
                presenter.firebaseAnalytics.trackProductImpressionsList(
                    eventItem.listTitle,
                    eventItem.fromSearch,
                    listOf(item),
                    listOf(position),
                    eventItem.timestamp,
                    source)
            }

            ProductFirebaseAnalyticsEventType.SELECT_ITEM -> {
                presenter.firebaseAnalytics.trackProductClick(
                    item,
                    position,
                    eventItem.fromSearch,
                    eventItem.listTitle,
                    eventItem.timestamp,
                    source)
            }

            else -> Unit
        }
    }
}
