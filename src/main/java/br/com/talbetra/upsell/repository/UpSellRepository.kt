/*
 * Declares the contract for loading up-sell products, either from a quantity alone or from
 * recommendations for given products and a device.
 */
package br.com.talbetra.upsell.repository

import br.com.talbetra.upsell.model.UpSellProducts
import io.reactivex.Single

interface UpSellRepository {
    fun fetchUpSellProducts(quantity: Int): Single<UpSellProducts>
    fun fetchUpsellRecommendations(
        products: List<String>,
        deviceId: String,
        quantity: Int
    ): Single<UpSellProducts>
}
