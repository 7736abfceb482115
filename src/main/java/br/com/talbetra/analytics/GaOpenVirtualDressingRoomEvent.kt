/*
 * Copies the stored product category and label into the category and label of the GaEvent it is
 * invoked with.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEvent

class GaOpenVirtualDressingRoomEvent(
    private val productCategory: String,
    private val label: String
) : Function1<GaEvent, Unit> {
  override operator fun invoke(event: GaEvent) {
    event.category = productCategory
    event.label = label
  }
}
