/*
 * Captures the values for one manual screen view and, when invoked with a GaLogger, passes them to
 * screenViewManual inside a SendAllManualScreenViewGaEvent. Unlike the Firebase version it carries
 * no timestamp.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.GaLogger

class SendAllManualScreenViewGa(
        private val idUsuario: String?,
        private val cidadeuf: String?,
        private val pageType: String?,
        private val cepPreenchido: String?,
        private val campanha: String?,
        private val mediaInterna: String?,
        private val closeness: String?,
        private val informacoesLojista: String?,
        private val pageSeller: String?,
        private val tipoCadastro: String?,
        private val sexo: String?,
        private val customerId: String?,
        private val screenName: String,
        private val screenClass: String
) : Function1<GaLogger, Unit> {
  override operator fun invoke(ga: GaLogger) {
    // Arguments are positional and must stay in the event constructor's order, since adjacent
    // String? parameters would accept a swap without error.
    ga.screenViewManual(
            SendAllManualScreenViewGaEvent(idUsuario, cidadeuf, pageType, cepPreenchido, campanha,
                    mediaInterna, closeness, informacoesLojista, pageSeller, tipoCadastro, sexo,
                    customerId, screenName, screenClass)
    )
  }
}
