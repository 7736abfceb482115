/*
 * Keeps a SKU's promotions as TimedPromotion wrappers and reports visibility through an assignable
 * callback. updatePromotions filters and sorts the closeness list with the sorter before wrapping
 * each entry. The current promotion is the first one whose time is not up.
 */
package buybox.promotion

import br.com.talbetra.model.config.StoreConfig
import talbetra.com.napps.buybox.promotion.TimedPromotion
import talbetra.com.napps.core.isModuleDisable
import talbetra.com.napps.pdp.domain.SkuDomain

class PromotionController(private val storeConfig: StoreConfig) {

    var sorter: ClosenessSorter = ClosenessSorter()
    var promotions: List<TimedPromotion> = emptyList()

    // action
    var onPromotionText: (String) -> Unit = {}
    var onVisibilityChanged: (Boolean) -> Unit = {}

    fun updatePromotions(sku: SkuDomain) {
        // With module 43 disabled, it reports true and leaves promotions unchanged.
        if (storeConfig.isModuleDisable(43)) return onVisibilityChanged(true)

        promotions = sku.closeness?.let { it ->
            sorter.filterAndSort(it).map { TimedPromotion(it) }
        } ?: emptyList()

        // Passes true when no promotion is current or the current one has no expiration date.
        onVisibilityChanged(getActiveExpirationDate().isEmpty())
    }

    fun getCurrentPromotion(): TimedPromotion? = promotions.firstOrNull { !it.timesUp }

    fun getActiveExpirationDate(): String =
        getCurrentPromotion()?.closeness?.communication?.expirationDate ?: ""
}
