/*
 * Creates SetCurrentCampaignUseCaseImpl over the object returned by CurrentCampaign.getInstance()
 * rather than over anything from the Koin scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.domain.messagecenter.SetCurrentCampaignUseCase
import br.com.talbetra.domain.messagecenter.SetCurrentCampaignUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the campaign comes from getInstance and not from scope.get, Koin bindings do not change
 * which object is used.
 */
internal val SetCurrentCampaignDefinition: (Scope, ParametersHolder) -> SetCurrentCampaignUseCase = { _: Scope, _: ParametersHolder ->
    val campaign = CurrentCampaign.getInstance()
    SetCurrentCampaignUseCaseImpl(campaign)
}
