package app.dordetro

import kotlin.jvm.internal.Lambda
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductItemDordeTroViewModule
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

class AttributesSelectedAction(
        val module: ProductDordeTroModule,
        val itemModule: ProductItemDordeTroViewModule): Lambda<Unit>(1), (AttributesViewModel) -> Unit {
    override fun invoke(p1: AttributesViewModel) {
        module.selectAttributes(itemModule, p1)

        // This must run after selectAttributes so that the values handed to the presenter already
        // include this choice.
        ProductDordeTroModule.getPresenter(module).updateSelectedAttributes(module.selectedAttributes.values.toList())
    }
}
