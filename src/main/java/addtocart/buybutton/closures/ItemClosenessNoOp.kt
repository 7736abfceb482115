/*
 * Single shared callback that accepts an ItemClosenessDomain and does nothing with it, for callers
 * needing a handler but no reaction.
 */
package addtocart.buybutton.closures

import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object ItemClosenessNoOp : Function1<ItemClosenessDomain, Unit>, Lambda<Unit>(1) {
  override fun invoke(parameter0: ItemClosenessDomain) {
  }
}
