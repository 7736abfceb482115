package addtocart.buybutton.closures

import app.buybox.StyleFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object DefaultStateProvider : Function0<StyleFactory>, Lambda<StyleFactory>(0) {
  /**
   * Returns the StyleFactory object itself: the same instance on every call, never a new one.
   */
  public override fun invoke(): StyleFactory = StyleFactory
}
