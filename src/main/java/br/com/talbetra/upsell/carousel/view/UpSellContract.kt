/*
 * Links the carousel view to its presenter, which answers a request with products and a title
 * resource id, or with a message for hiding.
 */
package br.com.talbetra.upsell.carousel.view

import br.com.talbetra.upsell.model.UpSellProduct
import br.com.talbetra.upsell.model.UpSellRecommendationModel

internal interface UpSellContract {
    interface View {
        fun data(upSell: List<UpSellProduct>, labelId: Int)
        fun hideUpSellCarousel(message: String)
    }

    interface Presenter {
        fun getUpSell(index: Int, upSell: UpSellRecommendationModel)
    }
}
