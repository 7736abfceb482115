/*
 * Declares a use case that compares a campaign against a default one.
 */
package br.com.talbetra.domain.home

interface IsCampaignOwnerUseCase {
    fun getCampaignNotDefault(defaultCampaign: String): String
}
