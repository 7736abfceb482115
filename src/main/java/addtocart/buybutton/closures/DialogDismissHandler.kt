/*
 * Dialog callback that ignores its dialog argument and runs the module's onClick action, read when
 * invoked.
 */
package addtocart.buybutton.closures

import android.content.DialogInterface
import talbetra.com.napps.addtocart.buybutton.BuyButtonModule
import kotlin.jvm.internal.Lambda

internal class DialogDismissHandler(
  private val module: BuyButtonModule
) : (DialogInterface) -> Unit, Lambda<Unit>(1) {
  override fun invoke(parameter0: DialogInterface) {
    module.onClick.invoke()
  }
}
