/*
 * Parses the deeplink's query string and returns its utm_campaign value, or an empty string when
 * that parameter is missing.
 */
package br.com.talbetra.domain.campaign

import android.net.UrlQuerySanitizer

class GetUtmCampaignFromDeeplinkUseCaseImpl : GetUtmCampaignFromDeeplinkUseCase {

    override suspend fun invoke(url: String): String {
        // Unregistered parameters must be allowed, or the sanitizer ignores utm_campaign because
        // it was never registered.
        val sanitizer = UrlQuerySanitizer()
            .apply { allowUnregisteredParamaters = true }
            .also { it.parseUrl(url) }
        return if (sanitizer.hasParameter(UTM_CAMPAIGN_PARAM)) {
            sanitizer.getValue(UTM_CAMPAIGN_PARAM)
        } else {
            ""
        }
    }

    private companion object {
        private const val UTM_CAMPAIGN_PARAM = "utm_campaign"
    }
}
