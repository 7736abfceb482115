/*
 * When invoked, hands GaLogger.impression a GaSendImpressionEvent that will set the stored click
 * category and label on an event.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

class GaSendImpression(
    private val clickCategory: String,
    private val clickLabel: String
) : Function1<GaLogger, Unit> {
  override operator fun invoke(ga: GaLogger) {
    ga.impression(GaSendImpressionEvent(clickCategory, clickLabel))
  }
}
