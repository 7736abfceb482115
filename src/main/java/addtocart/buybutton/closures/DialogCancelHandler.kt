/*
 * Dialog callback that ignores the dialog it receives and runs the module's onAvailableClick
 * action, read when it fires.
 */
package addtocart.buybutton.closures

import android.content.DialogInterface
import kotlin.jvm.functions.Function1
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import kotlin.jvm.internal.Lambda

internal class DialogCancelHandler(
  private val module: BuyButtonModule
) : Function1<DialogInterface, Unit>, Lambda<Unit>(1) {
  override fun invoke(parameter0: DialogInterface) {
    module.onAvailableClick.invoke()
  }
}
