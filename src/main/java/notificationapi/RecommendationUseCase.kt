package notificationapi

import tracking.ProductTrackingInfo

/**
 * Reports a click on a product of a recommendation showcase.
 */
interface RecommendationUseCase {
    fun trackClick(
        listName: String?,
        trackingInfo: ProductTrackingInfo,
        productCode: String,
        sourceTag: String,
        cellIndex: Int,
        position: Int,
        date: String
    )
}
