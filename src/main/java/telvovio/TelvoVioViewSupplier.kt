/*
 * Wraps the view in Koin parameters on every call, for supplying it to a definition.
 */
package telvovio

import talbetra.com.napps.telvovio.view.TelvoVioView
import org.koin.core.parameter.parametersOf

class TelvoVioViewSupplier(private val view: TelvoVioView) : () -> Any {
    override fun invoke(): Any = parametersOf(view)
}
