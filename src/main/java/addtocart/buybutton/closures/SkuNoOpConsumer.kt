package addtocart.buybutton.closures

import kotlin.jvm.functions.Function1
import talbetra.com.napps.pdp.domain.SkuDomain
import reflection.LambdaBase

/**
 * Accepts any SKU and does nothing. A single stateless instance serves all callers.
 */
internal object SkuNoOpConsumer : Function1<SkuDomain, Unit>, LambdaBase(1) {
  override fun invoke(parameter0: SkuDomain) {
  }
}
