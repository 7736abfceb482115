/*
 * Sets the category and label of the GaEvent it is invoked with to the stored values, overwriting
 * what they held.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEvent

class GaOpenTableSizeEvent(
    private val productCategory: String,
    private val label: String
) : Function1<GaEvent, Unit> {
  override operator fun invoke(event: GaEvent) {
    event.category = productCategory
    event.label = label
  }
}
