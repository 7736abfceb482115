/*
 * Prices a buy-together bundle from the selected items' summed full prices and a repository
 * discount.
 */
package productlist.dordetro

import app.eltaria.DordeTroRepository
import io.reactivex.Observable
import talbetra.com.napps.pdp.dordetro.presentation.domain.model.DordeTroPrice
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

/**
 * Use-case that calculates the price for buy-together bundles.
 */
class DordeTroPriceUseCase(
    private val repository: DordeTroRepository
) : DordeTroPriceProvider {

    override fun calculatePrice(
        items: List<AttributesViewModel>,
        storeId: String
    ): Observable<DordeTroPrice> {
        val total = items.sumOf { it.priceFull }

        // Arguments are the total, the raw discount, the total minus the discount only when it is
        // positive, and the productValue count; e.g. total 10000 with discount 1500 gives 8500,
        // discount 0 gives 10000.
        return repository.getDordeTroPrices(
            items,
            total,
            storeId
        ).map { price ->
            DordeTroPrice(
                total,
                price.discountValueInCents,
                price.discountValueInCents.takeIf { it > 0 }
                    ?.let { total - it } ?: total,
                price.productValue.size
            )
        }
    }
}
