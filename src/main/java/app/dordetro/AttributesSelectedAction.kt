package app.dordetro

import kotlin.jvm.internal.Lambda
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule.Companion.putAttributes
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductItemDordeTroViewModule
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

class AttributesSelectedAction(
        val moduleProduct: ProductDordeTroModule,
        val productItemDordeTroViewModule: ProductItemDordeTroViewModule): Lambda<Unit>(1), (AttributesViewModel) -> Unit {
    override fun invoke(p1: AttributesViewModel) {
        // Stores the choice under the item view's key, then hands every selected value to the
        // price load, so the values already include this choice.
        moduleProduct.putAttributes(productItemDordeTroViewModule.hashCode(), p1)
    }
}
