package addtocart.buybutton.closures

import kotlin.jvm.functions.Function0
import reflection.LambdaBase

/**
 * Does nothing. A single stateless instance serves all callers.
 */
public object NoOpAction1 : Function0<Unit>, LambdaBase(0) {
  override fun invoke() {
  }
}
