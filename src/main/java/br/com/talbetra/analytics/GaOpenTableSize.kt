/*
 * When invoked, builds a GaOpenTableSizeEvent from the stored category and label and passes it to
 * GaLogger.click.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

class GaOpenTableSize(
    private val productCategory: String,
    private val label: String
) : Function1<GaLogger, Unit> {

  override operator fun invoke(ga: GaLogger) {
    ga.click(GaOpenTableSizeEvent(productCategory, label))
  }
}
