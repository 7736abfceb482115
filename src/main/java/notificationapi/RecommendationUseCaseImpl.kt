package notificationapi

import tracking.NordaLiaTracking
import tracking.ProductTrackingInfo

/**
 * Recommendation showcases come from NordaLia, so their clicks go to it as non-search clicks of
 * the product, with the showcase name as the term.
 */
class RecommendationUseCaseImpl(private val nordaLiaTracking: NordaLiaTracking) : RecommendationUseCase {
    override fun trackClick(
        listName: String?,
        trackingInfo: ProductTrackingInfo,
        productCode: String,
        sourceTag: String,
        cellIndex: Int,
        position: Int,
        date: String
    ) {
        nordaLiaTracking.sendNordaLiaClickEvent(false, productCode, listName, position, date)
    }
}
