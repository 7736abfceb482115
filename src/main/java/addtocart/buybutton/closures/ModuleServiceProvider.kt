/*
 * Builds a fresh Koin parameters holder containing the module, so a definition resolved with it
 * receives this module as its injected parameter.
 */
package addtocart.buybutton.closures

import kotlin.jvm.functions.Function0
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import org.koin.core.parameter.parametersOf
import kotlin.jvm.internal.Lambda

internal class ModuleServiceProvider(
  private val module: BuyButtonModule
) : Function0<Any?>, Lambda<Any?>(0) {
  override fun invoke(): Any? {
    return parametersOf(module)
  }
}
