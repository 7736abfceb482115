/*
 * When invoked with a GaLogger, sends a click built from a GaOpenVirtualDressingRoomEvent that
 * carries the stored category and label.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

class GaOpenVirtualDressingRoom(
    private val productCategory: String,
    private val label: String
) : Function1<GaLogger, Unit> {

  override operator fun invoke(ga: GaLogger) {
    ga.click(GaOpenVirtualDressingRoomEvent(productCategory, label))
  }
}
