/*
 * Shared SKU callback that ignores the SKU it is given, for places needing a handler but no
 * reaction.
 */
package addtocart.buybutton.closures

import kotlin.jvm.functions.Function1
import talbetra.com.napps.pdp.domain.SkuDomain
import kotlin.jvm.internal.Lambda

internal object SkuNoOpConsumer : Function1<SkuDomain, Unit>, Lambda<Unit>(1) {
  override fun invoke(parameter0: SkuDomain) {
  }
}
