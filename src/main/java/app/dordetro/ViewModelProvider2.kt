/*
 * Builds new Koin injection parameters holding the module on every invoke, so a definition can
 * receive the module as its argument.
 */
package app.dordetro

import kotlin.jvm.internal.Lambda
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule
import org.koin.core.parameter.parametersOf

class ViewModelProvider2(
        val module: ProductDordeTroModule): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return parametersOf(module)
    }
}
