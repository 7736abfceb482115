/*
 * Fills a GaManualScreenView from the captured values when invoked. Null inputs become empty
 * strings, register type and gender go through their alias helpers, and device and gaLocale get
 * fixed values. It differs from SendAllManualScreenViewFaEvent in three ways: pageType also passes
 * through dropFirstSlash, there is no timestamp, and gaLocale is set.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.ga.model.GaManualScreenView
import br.com.talbetra.core.dropFirstSlash
import br.com.talbetra.core.getGenderAlias
import br.com.talbetra.core.getRegisterTypeAlias

class SendAllManualScreenViewGaEvent(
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
) : Function1<GaManualScreenView, Unit> {

  override operator fun invoke(event: GaManualScreenView) {
    event.idUsuario = idUsuario ?: ""
    event.loginAtivo = ""
    event.cidadeuf = cidadeuf ?: ""
    // dropFirstSlash runs only when pageType is non-null; a null pageType skips it and becomes
    // empty.
    event.pageType = pageType?.dropFirstSlash() ?: ""
    event.cepPreenchido = cepPreenchido ?: ""
    event.device = "app"
    event.campanha = campanha ?: ""
    event.mediaInterna = mediaInterna ?: ""
    event.closeness = closeness ?: ""
    // Here null is replaced before dropFirstSlash runs, the opposite order from pageType above.
    event.informacoesLojista = informacoesLojista.orEmpty().dropFirstSlash()
    event.pageSeller = pageSeller ?: ""
    event.tipoCadastro = tipoCadastro?.getRegisterTypeAlias() ?: ""
    event.loginStatus = ""
    event.sexo = sexo?.getGenderAlias() ?: ""
    event.customerId = customerId ?: ""
    // gaLocale is always "pt-br", whatever the inputs.
    event.gaLocale = "pt-br"
    event.screenName = screenName
    event.screenClass = screenClass
  }
}
