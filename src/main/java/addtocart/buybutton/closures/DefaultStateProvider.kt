package addtocart.buybutton.closures

import app.buybox.NoOpStyleHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DefaultStateProvider : Function0<NoOpStyleHolder>, Lambda<NoOpStyleHolder>(0) {
  /**
   * Returns the NoOpStyleHolder object itself: the same instance on every call, never a new one.
   */
  public override fun invoke(): NoOpStyleHolder = NoOpStyleHolder
}
