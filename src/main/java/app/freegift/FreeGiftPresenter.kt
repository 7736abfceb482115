/*
 * Requests catalog entries for the given SKUs and copies their names and images onto the free
 * gifts. loadFreeGifts checks its inputs, stores the gifts and sends the request. The overridden
 * handlers then end loading and either render the list or show an error.
 */
package app.freegift

import java.util.ArrayList

import timber.log.Timber

import talbetra.com.napps.core.BasePresenter
import talbetra.com.napps.freegift.FreeGiftPromotionUnitEnum
import talbetra.com.napps.freegift.model.FreeGift
import talbetra.com.napps.model.api.RestClient
import talbetra.com.napps.model.freegift.SkuCatalogResponse

class FreeGiftPresenter(val view: FreeGiftView, client: RestClient?) : BasePresenter<List<SkuCatalogResponse>, FreeGiftView>(client, view),
    FreeGiftInteraction {

    var freeGifts: ArrayList<FreeGift> = ArrayList()

    /**
     * Every catalog SKU that starts with a gift's SKU overwrites that gift's image and name, so
     * the last match wins. For example, gift ABC with catalog entries ABC-01 and ABC-02 ends up
     * with ABC-02's data.
     */
    override fun handleResponse(response: List<SkuCatalogResponse>?) {
        val skus = response
        view.hideLoading()
        freeGifts.forEach { gift ->
            skus?.forEach { sku ->
                if (sku.sku.startsWith("${gift.sku}")) {
                    gift.image = sku.image
                    gift.name = sku.name
                }
            }
            if (gift.promotionUnit == FreeGiftPromotionUnitEnum.GIFT_CHOOSE) {
                view.showChooseGiftMessage()
            }
        }
        view.showFreeGifts(freeGifts)
        view.setupListeners()
    }

    override fun handleResponseError(error: List<SkuCatalogResponse>?) {
        Timber.e("Error sending free gift : %s", error.toString())
        view.hideLoading()
        view.showError()
    }

    override fun loadFreeGifts(skuList: ArrayList<String>, freeGiftList: ArrayList<FreeGift>) {
        // If either list is empty, no request is sent and the error dialog shows directly.
        if (skuList.size > 0 && freeGiftList.size > 0) {
            freeGifts.addAll(freeGiftList)
            view.showLoading()
            execute(mApi.getServices()!!.getCatalogSkus(skuList))
        } else {
            view.showError()
        }
    }
}
