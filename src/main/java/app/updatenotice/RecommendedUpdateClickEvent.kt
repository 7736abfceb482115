/*
 * Fills a GA event with category "Aviso" and label "comunicacao_recomendada-atualizar".
 */
package app.updatenotice

import br.com.talbetra.analytics.ga.model.GaEvent

object RecommendedUpdateClickEvent : (GaEvent) -> Unit {
    override fun invoke(event: GaEvent) {
        event.category = "Aviso"
        event.label = "comunicacao_recomendada-atualizar"
    }
}
