/*
 * Wraps the button module in Koin parameters for definitions that need it.
 */
package app.dordetro

import talbetra.com.napps.pdp.dordetro.presentation.view.ButtonDordeTroModule
import org.koin.core.parameter.parametersOf

class ButtonContextResolver(private val module: ButtonDordeTroModule) : () -> Any {

    override fun invoke(): Any = parametersOf(module)

}
