/*
 * Builds IsCampaignOwnerUseCaseImpl around the object returned by CurrentCampaign.getInstance(),
 * taking nothing from the Koin scope even though the function extends Scope.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.domain.home.IsCampaignOwnerUseCase
import br.com.talbetra.domain.home.IsCampaignOwnerUseCaseImpl
import org.koin.core.scope.Scope

internal fun Scope.isCampaignOwnerUseCase(): IsCampaignOwnerUseCase =
    IsCampaignOwnerUseCaseImpl(
        currentCampaign = CurrentCampaign.getInstance()
    )
