/*
 * Fills a tap event with a fixed category and a label prefixed with Tamanho_. For example, label
 * 38 gives Tamanho_38.
 */
package app.dordetro

import br.com.talbetra.analytics.ga.model.GaEvent

class TapEventSetter(private val label: String) : (GaEvent) -> Unit {

    override fun invoke(event: GaEvent) {
        event.category = TAP_EVENT_CATEGORY
        event.label = "Tamanho_$label"
    }

    companion object {
        private const val TAP_EVENT_CATEGORY = "Produto_Compre-Junto"
    }
}
