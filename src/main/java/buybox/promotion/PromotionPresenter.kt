/*
 * Turns a SKU's closeness entries into promotion view models and keeps the full list so removals
 * can reveal hidden entries. bindSku filters and sorts through ClosenessSorter, stores every model
 * and shows only the first maxNumberShow. removePromotion hides a model and shows whatever now
 * fills the last visible slot.
 */
package buybox.promotion

import app.buybox2.toPromotionViewModel
import br.com.talbetra.model.domain.product.ClosenessDomain
import talbetra.com.napps.buybox.promotion.model.BuyBoxPromotionViewModel
import talbetra.com.napps.pdp.domain.SkuDomain

class PromotionPresenter(private val view: PromotionListView) : PromotionContract {

    private var currentPromotions: MutableList<BuyBoxPromotionViewModel>? = null
    private val sorter = ClosenessSorter()

    override fun bindSku(sku: SkuDomain) {
        val promotions = sku.closeness
        // A null closeness list leaves the view and the stored list untouched. An empty list, or
        // one that filters to nothing, shows the empty state.
        if (promotions != null) {
            if (promotions.isNotEmpty()) {
                val modelPromotions =
                    sorter.filterAndSort(promotions).map {
                        it.toPromotionViewModel()
                    }.toMutableList()

                currentPromotions = modelPromotions

                if (modelPromotions.isNotEmpty()) {
                    view.clearPromotions()
                    view.showPromotions(modelPromotions.take(view.maxNumberShow))
                } else {
                    view.showEmptyState()
                }
            } else {
                view.showEmptyState()
            }
        }
    }

    override fun removePromotion(closeness: ClosenessDomain) {
        // Matching depends on the view model's equality, since a new model is built from the
        // closeness.
        val model = closeness.toPromotionViewModel()
        if (currentPromotions != null && currentPromotions!!.contains(model)) {
            view.hidePromotion(model)
            currentPromotions!!.remove(model)

            // Example: with maxNumberShow 3 and stored [A,B,C,D,E], removing B leaves [A,C,D,E],
            // so D, hidden before, is shown. With two left, nothing is added.
            if (currentPromotions!!.size >= view.maxNumberShow) {
                view.showPromotion(currentPromotions!!.take(view.maxNumberShow).last())
            }
        }
    }

    override fun showPromotion(buyBoxPromotionViewModel: BuyBoxPromotionViewModel) {
        view.refreshPromotion(buyBoxPromotionViewModel)
    }

}
