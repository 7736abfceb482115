/*
 * Shared zero-argument action whose invoke does nothing, usable as a default callback.
 */
package addtocart.buybutton.closures

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public object NoOpAction3 : Function0<Unit>, Lambda<Unit>(0) {
  override fun invoke() {
  }
}
