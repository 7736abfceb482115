/*
 * Dialog callback that ignores its dialog argument and runs the module's onFallbackAction, looked
 * up each time it fires.
 */
package addtocart.buybutton.closures

import android.content.DialogInterface
import kotlin.jvm.functions.Function1
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import kotlin.jvm.internal.Lambda

internal class DialogNeutralHandler(
  private val module: BuyButtonModule
) : Function1<DialogInterface, Unit>, Lambda<Unit>(1) {
  override fun invoke(parameter0: DialogInterface) {
    module.onFallbackAction.invoke()
  }
}
