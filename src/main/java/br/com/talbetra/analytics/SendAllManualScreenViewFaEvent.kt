/*
 * Fills a DispatchManualScreenView from the captured screen-view values when invoked. Each
 * nullable input that is null becomes an empty string, register type and gender are mapped through
 * their alias helpers, and device is fixed to "app".
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.model.DispatchManualScreenView
import br.com.talbetra.core.dropFirstSlash
import br.com.talbetra.core.getGenderAlias
import br.com.talbetra.core.getRegisterTypeAlias

class SendAllManualScreenViewFaEvent(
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
) : Function1<DispatchManualScreenView, Unit> {

  override operator fun invoke(event : DispatchManualScreenView) {
    event.idUsuario = idUsuario ?: ""
    // loginAtivo and loginStatus are always set to empty, whatever the inputs.
    event.loginAtivo = ""
    event.cidadeuf = cidadeuf ?: ""
    event.pageType = pageType ?: ""
    event.cepPreenchido = cepPreenchido ?: ""
    event.device = "app"
    event.campanha = campanha ?: ""
    event.mediaInterna = mediaInterna ?: ""
    event.closeness = closeness ?: ""
    // Unlike pageType in the GA event, a null here is replaced by an empty string before
    // dropFirstSlash runs, so dropFirstSlash always receives a non-null string.
    event.informacoesLojista = informacoesLojista.orEmpty().dropFirstSlash()
    event.pageSeller = pageSeller ?: ""
    // The alias helper runs only for a non-null value; a null tipoCadastro, or a null result from
    // the helper, leaves the field empty.
    event.tipoCadastro = tipoCadastro?.getRegisterTypeAlias() ?: ""
    event.loginStatus = ""
    event.sexo = sexo?.getGenderAlias() ?: ""
    event.customerId = customerId ?: ""
    event.screenName = screenName
    event.screenClass = screenClass
    // The Long is stored as its decimal text, so 1500 becomes "1500".
    event.timestamp = timestamp.toString()
  }
}
