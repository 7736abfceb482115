/*
 * Pairs a presenter, which receives a carousel product or a focus event, with a view that the
 * presenter fills in with the product image, name, prices, SKU options and parent description.
 */
package br.com.talbetra.upsell.carousel.view

import br.com.talbetra.upsell.model.ChildAttributes
import br.com.talbetra.upsell.model.UpSellProduct

interface UpSellCarouselProductContract {

    interface Presenter {
        fun handlerOnFocusItem(data: UpSellProduct, isFocus: Boolean)
        fun handleCarouselProduct(data: UpSellProduct)
    }

    interface View {
        fun sendOnFocusItem(data: UpSellProduct)
        fun setProductSingle(
            urlImage: String,
            name: String,
            originalPrice: Int,
            discountedPrice: Int
        )
        fun setSkuSelector(skus: ChildAttributes)
        fun setParentsDescription(label: String, value: String)
    }
}
