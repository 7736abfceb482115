/*
 * Fills a tap event for applying filters: category Refinar and a label of aplicar_ followed by the
 * search URL rebuilt from the current selection.
 */
package filter

import br.com.talbetra.analytics.ga.model.GaEvent

internal class GaTapLabelBuilder(private val fragment: FilterBottomSheetFragment) : (GaEvent) -> Unit {
   override operator fun invoke(event: GaEvent) {
      event.category = "Refinar"
      event.label = "aplicar_" + with(fragment) {
         val url = searchBaseUrl

         val queries = presenter.getSelectedFilters().toNameValuePairs()

         // The base URL's own query string is dropped: with base a/b?x=1 and nothing selected the
         // label is aplicar_a/b, with no trailing question mark.
         return@with url.split("?").first()
            .let { if (queries.isNotEmpty()) "$it?" else it }
            .plus(queries.joinToString("&", transform = QueryPairToString))
      }
   }
}
