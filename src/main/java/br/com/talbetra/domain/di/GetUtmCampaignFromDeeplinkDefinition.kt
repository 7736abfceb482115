/*
 * Produces a GetUtmCampaignFromDeeplinkUseCaseImpl that takes no dependencies.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.campaign.GetUtmCampaignFromDeeplinkUseCase
import br.com.talbetra.domain.campaign.GetUtmCampaignFromDeeplinkUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both the scope and the parameters are ignored, so each call builds an instance with no
 * constructor inputs.
 */
internal val GetUtmCampaignFromDeeplinkDefinition: (Scope, ParametersHolder) -> GetUtmCampaignFromDeeplinkUseCase = { _: Scope, _: ParametersHolder ->
    GetUtmCampaignFromDeeplinkUseCaseImpl()
}
