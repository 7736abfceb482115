package addtocart.buybutton.closures

import android.content.DialogInterface
import kotlin.jvm.functions.Function1
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import reflection.LambdaBase

internal class DialogCancelHandler(
  private val module: BuyButtonModule
) : Function1<DialogInterface, Unit>, LambdaBase(1) {
  /**
   * Cancelling forwards to onAvailableClick. The dialog argument itself is ignored.
   */
  override fun invoke(parameter0: DialogInterface) {
    module.onAvailableClick.invoke()
  }
}
