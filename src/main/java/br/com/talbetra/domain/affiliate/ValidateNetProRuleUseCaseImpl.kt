/*
 * Rewrites a deeplink on a background coroutine by dropping its utm_campaign parameter when the
 * campaign value mentions netpro and utm_campaign contains any configured rule text. The rules
 * come from the repository. When none are stored, or any condition fails, the original link comes
 * back unchanged through the callback. UrlQuerySanitizer serves only for the checks, while Uri
 * rebuilds the link.
 */
package br.com.talbetra.domain.affiliate

import android.net.Uri
import android.net.UrlQuerySanitizer
import br.com.talbetra.repository.affiliate.AffiliateRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val CAMPAIGN = "campaign"

private const val NET_PRO = "netpro"

private const val UTM_CAMPAIGN = "utm_campaign"

class ValidateNetProRuleUseCaseImpl(
    val affiliateRepository: AffiliateRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ValidateNetProRuleUseCase {

    override fun execute(deeplink: String, callback: (String) -> Unit) {
        CoroutineScope(dispatcher).launch {
            var uri: Uri = Uri.parse(deeplink)
            var uriBuilder: Uri.Builder

            val netProRules = affiliateRepository.getNetPro()

            netProRules?.apply {
                val urlQuerySanitizer = UrlQuerySanitizer().apply {
                    // Without this, the sanitizer ignores parameters that have no registered
                    // handler, so neither campaign key would ever be found.
                    setAllowUnregisteredParamaters(true)
                }

                urlQuerySanitizer.parseUrl(deeplink)

                if (urlQuerySanitizer.hasParameter(UTM_CAMPAIGN) &&
                    urlQuerySanitizer.hasParameter(CAMPAIGN)
                ) {
                    val campaign = urlQuerySanitizer.getValue(CAMPAIGN)

                    // This is a substring match, so campaign=netpro_x or abc-netpro also qualify.
                    if (campaign.contains(NET_PRO)) {
                        val utmCampaign = urlQuerySanitizer.getValue(UTM_CAMPAIGN)

                        netProRules.netProRules.forEach { rule ->
                            if (utmCampaign.contains(rule)) {
                                val queryParameterNames = uri.queryParameterNames
                                uriBuilder = uri.buildUpon().apply {
                                    clearQuery()
                                    queryParameterNames.forEach {
                                        if (it != UTM_CAMPAIGN) {
                                            // getQueryParameter keeps only the first value, so a
                                            // repeated key collapses to a single entry in the
                                            // rebuilt link.
                                            appendQueryParameter(it, uri.getQueryParameter(it))
                                        }
                                    }
                                }
                                uri = uriBuilder.build()
                            }
                        }
                    }
                }
            }
            callback(uri.toString())
        }
    }
}
