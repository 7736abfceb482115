/*
 * Suspending use case that turns a deeplink URL into a campaign string.
 */
package br.com.talbetra.domain.campaign

interface GetUtmCampaignFromDeeplinkUseCase {

    suspend operator fun invoke(url: String): String
}
