/*
 * Sets the category and label of the GaEvent it receives from the stored click values; no other
 * field of the event is touched.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaEvent

class GaSendImpressionEvent(
    private val clickCategory: String,
    private val clickLabel: String
) : Function1<GaEvent, Unit> {
  override fun invoke(eventToPopulate: GaEvent) {
    eventToPopulate.category = clickCategory
    eventToPopulate.label = clickLabel
  }
}
