/*
 * Stores a deeplink's campaign query parameter in the shared CurrentCampaign; a link without that
 * parameter resets it.
 */
package br.com.talbetra.domain.messagecenter

import android.net.UrlQuerySanitizer

import br.com.talbetra.core.util.CurrentCampaign

internal class SetCurrentCampaignUseCaseImpl(
    private val currentCampaign: CurrentCampaign
) : SetCurrentCampaignUseCase {
    override fun invoke(deeplink: String) {
        UrlQuerySanitizer().apply {
            // No sanitizer is registered for "campaign", so this flag is what lets the parameter
            // be kept.
            allowUnregisteredParamaters = true
            parseUrl(deeplink)
        }.let { sanitizer ->
            currentCampaign.currentCampaign =
                if (sanitizer.hasParameter("campaign")) sanitizer.getValue("campaign") else ""
        }
    }
}
