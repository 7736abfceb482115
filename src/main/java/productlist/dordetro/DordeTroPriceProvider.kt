/*
 * Contract that turns selected attributes and a store id into an observable DordeTroPrice.
 */
package productlist.dordetro

import io.reactivex.Observable
import talbetra.com.napps.pdp.dordetro.presentation.domain.model.DordeTroPrice
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

interface DordeTroPriceProvider {
    fun calculatePrice(
        items: List<AttributesViewModel>,
        storeId: String
    ): Observable<DordeTroPrice>
}
