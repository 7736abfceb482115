package addtocart.buybutton.closures

import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import kotlin.jvm.functions.Function1
import reflection.LambdaBase

/**
 * Accepts any closeness value and does nothing. One stateless instance is shared.
 */
internal object ItemClosenessNoOp : Function1<ItemClosenessDomain, Unit>, LambdaBase(1) {
  override fun invoke(parameter0: ItemClosenessDomain) {
  }
}
