/*
 * Fills a carousel product card from an UpSellProduct and reports focus back to the view. The
 * shown prices come from the first child option, so first() throws NoSuchElementException if the
 * option list is empty.
 */
package br.com.talbetra.upsell.carousel.presenter

import br.com.talbetra.upsell.carousel.view.UpSellCarouselProductContract
import br.com.talbetra.upsell.model.UpSellProduct

class UpSellCarouselProductPresenter(private val view: UpSellCarouselProductContract.View) :
    UpSellCarouselProductContract.Presenter {

    // region Override Functions
    override fun handleCarouselProduct(data: UpSellProduct) {
        view.let { mView ->
            mView.setProductSingle(
                data.imagePath,
                data.name,
                data.childAttributes.options.first().originalPrice,
                data.childAttributes.options.first().salePrice
            )
            mView.setSkuSelector(data.childAttributes)
            mView.setParentsDescription(data.parentAttributes.label, data.parentAttributes.value)
        }
    }

    override fun handlerOnFocusItem(data: UpSellProduct, hasFocus: Boolean) {
        // Only gaining focus is reported; losing focus is ignored.
        if (hasFocus) view.sendOnFocusItem(data)
    }
    // endregion
}
