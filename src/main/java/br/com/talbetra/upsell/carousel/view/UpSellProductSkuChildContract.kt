/*
 * The view receives only option text to display, while the presenter takes the option objects and
 * maps a chosen list position back to one.
 */
package br.com.talbetra.upsell.carousel.view

import br.com.talbetra.upsell.model.AttributeOption

interface UpSellProductSkuChildContract {
    interface View {
        fun addAttributeOptions(attributeOptions: List<String>)

    }

    interface Presenter {
        fun setupAttributeOptions(attributeOptions: List<AttributeOption>)
        fun selectAttributeOption(position: Int): AttributeOption
    }
}
