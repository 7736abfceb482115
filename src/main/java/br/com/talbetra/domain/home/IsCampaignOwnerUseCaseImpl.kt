/*
 * Reports the current campaign only when it differs from the given default.
 */
package br.com.talbetra.domain.home

import br.com.talbetra.core.util.CurrentCampaign

internal class IsCampaignOwnerUseCaseImpl(
    private val currentCampaign: CurrentCampaign
) : IsCampaignOwnerUseCase {

    private val CAMPAIGN_INVALIDATED = ""

    override fun getCampaignNotDefault(defaultCampaign: String): String {
        val campaign = currentCampaign.currentCampaign

        // Equal strings yield CAMPAIGN_INVALIDATED; otherwise the stored current campaign is
        // returned as read.
        return if (defaultCampaign == campaign) CAMPAIGN_INVALIDATED else campaign
    }

}
