/*
 * Supplies a daily offer product's SKU as a zero-argument function.
 */
package telvovio

import offers.DailyOfferProduct

class SkuProvider(val product: DailyOfferProduct) : Function0<String> {
  override fun invoke() = product.sku
}
