/*
 * Captures the values for one manual screen view and, when invoked with a FirebaseLogger, passes
 * them to dispatchManualScreenView wrapped in a SendAllManualScreenViewFaEvent. Most inputs are
 * nullable, and they are stored as given; null handling and aliasing happen in the event class,
 * not here.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

class SendAllManualScreenViewFa(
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
    private val screenClass: String,
    private val timestamp: Long
) : Function1<FirebaseLogger, Unit> {
  override operator fun invoke(fa: FirebaseLogger) {
    // Arguments are passed by position, so their order must match the event constructor's
    // parameter order exactly; swapping two adjacent String? values would still compile.
    fa.dispatchManualScreenView(
        SendAllManualScreenViewFaEvent(
            idUsuario, cidadeuf, pageType, cepPreenchido, campanha, mediaInterna, closeness,
            informacoesLojista, pageSeller, tipoCadastro, sexo, customerId, screenName, screenClass,
            timestamp
        )
    )

  }
}
