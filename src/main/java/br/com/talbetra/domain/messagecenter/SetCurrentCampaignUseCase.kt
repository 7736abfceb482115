/*
 * Declares an internal use case that sets the current campaign from a deeplink.
 */
package br.com.talbetra.domain.messagecenter

internal interface SetCurrentCampaignUseCase {
    operator fun invoke(deeplink : String)
}
