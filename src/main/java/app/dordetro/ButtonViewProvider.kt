package app.dordetro

import com.shoestock.R
import kotlin.jvm.internal.Lambda
import talbetra.com.napps.pdp.dordetro.presentation.view.ButtonDordeTroModule
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule

class ButtonViewProvider(
        val module: ProductDordeTroModule): Lambda<ButtonDordeTroModule?>(0), () -> ButtonDordeTroModule? {
    override fun invoke(): ButtonDordeTroModule? {
        // The view is looked up on every invoke. The result is null if the layout lacks this id,
        // and the view with this id must be a ButtonDordeTroModule.
        return module.findViewById<ButtonDordeTroModule>(R.id.buy_together_value)
    }
}
