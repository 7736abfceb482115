package br.com.talbetra.upsell.carousel.presenter

import br.com.talbetra.upsell.carousel.view.UpSellProductSkuChildContract
import br.com.talbetra.upsell.model.AttributeOption

class UpSellProductSkuChildPresenter(private val view: UpSellProductSkuChildContract.View) :
    UpSellProductSkuChildContract.Presenter {

    private var attributeOptions = listOf<AttributeOption>()

    // region Override Presenter Functions
    override fun selectAttributeOption(i: Int): AttributeOption {
        // An out-of-range index, including any index on an empty list, yields a default option
        // instead of throwing.
        return if (i in 0..attributeOptions.lastIndex) attributeOptions[i] else AttributeOption()
    }

    override fun setupAttributeOptions(options: List<AttributeOption>) {
        attributeOptions = options.filter { it.available }
        // The view gets only available options, and selectAttributeOption indexes that same list.
        attributeOptions.map { it.description }.let { view.addAttributeOptions(it) }
    }
    // endregion

}
