/*
 * Contract the bottom sheet calls to load free gifts for given SKUs, with a catalog list as
 * response.
 */
package app.freegift

import java.util.ArrayList

import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.freegift.model.FreeGift
import talbetra.com.napps.model.freegift.SkuCatalogResponse

interface FreeGiftInteraction : BaseContract.BaseInteraction<List<SkuCatalogResponse>> {
    fun loadFreeGifts(skus: ArrayList<String>, freeGifts: ArrayList<FreeGift>)
}
