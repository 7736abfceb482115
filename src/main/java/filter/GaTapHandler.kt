/*
 * Sends a tap through the given GaLogger, whose label builder reads the fragment's URL and
 * selection when invoked, not when built.
 */
package filter

import br.com.talbetra.analytics.ga.GaLogger

internal class GaTapHandler(private val fragment: FilterBottomSheetFragment) : (GaLogger) -> Unit {
   override operator fun invoke(logger: GaLogger) {
      logger.tap(GaTapLabelBuilder(fragment))
   }
}
