package br.com.talbetra.domain.di

import br.com.talbetra.domain.affiliate.GetAffiliateUseCase
import br.com.talbetra.domain.affiliate.ValidateAffiliateUseCase
import br.com.talbetra.domain.analyticsparameters.ClearAnalyticsParametersUseCase
import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersQuizUseCase
import br.com.talbetra.domain.analyticsparameters.GetAnalyticsParametersSearchUseCase
import br.com.talbetra.domain.analyticsparameters.SaveAnalyticsParametersQuizUseCase
import br.com.talbetra.domain.analyticsparameters.SaveAnalyticsParametersSearchUseCase
import br.com.talbetra.domain.banner.FetchBannersUseCase
import br.com.talbetra.domain.config.GetLocalStoreConfigUseCase
import br.com.talbetra.domain.config.GetLocalStoreConfigUseCaseImpl
import br.com.talbetra.domain.config.GetLocalUserConfigUseCase
import br.com.talbetra.domain.config.GetLocalUserConfigUseCaseImpl
import br.com.talbetra.domain.config.SaveLocalStoreConfigUseCase
import br.com.talbetra.domain.config.SaveLocalStoreConfigUseCaseImpl
import br.com.talbetra.domain.config.SaveLocalUserConfigUseCase
import br.com.talbetra.domain.config.SaveLocalUserConfigUseCaseImpl
import br.com.talbetra.domain.core.GetCoreVersionUseCase
import br.com.talbetra.domain.core.GetCoreVersionUseCaseImpl
import br.com.talbetra.domain.home.GetHomeStructureUseCase
import br.com.talbetra.domain.home.IsCampaignOwnerUseCase
import br.com.talbetra.domain.messagecenter.FetchNotificationMessagesUseCase
import br.com.talbetra.domain.push.DeletePushTokenUseCase
import br.com.talbetra.domain.push.DeletePushTokenUseCaseImpl
import br.com.talbetra.domain.search.CreateUrlToNetsGoUseCase
import br.com.talbetra.domain.search.SaveLastSearchTermUseCase
import br.com.talbetra.domain.tooltip.DecreaseTooltipSessionUseCase
import br.com.talbetra.domain.tooltip.GetTooltipUseCase
import br.com.talbetra.domain.user.GetUserSessionUseCase
import br.com.talbetra.domain.user.GetUserSessionUseCaseImpl
import org.koin.dsl.module

/**
 * Every use case here is a single: Koin builds it on first request and hands that same instance to
 * all later callers. Implementations are therefore shared app-wide and should not hold per-caller
 * state.
 */
val domainModule = module {
    // No type argument is given here, so the binding takes the factory's declared return type.
    // That return type is the interface, so callers inject ValidateAffiliateUseCase.
    single {
        validateAffiliateUseCase()
    }

    single {
        getAffiliateUseCase()
    }

    // Implementations with no dependencies are built inline. Those that need repositories go
    // through a Scope factory function so that get() can resolve them.
    single<GetLocalUserConfigUseCase> {
        GetLocalUserConfigUseCaseImpl()
    }

    single<GetLocalStoreConfigUseCase> {
        GetLocalStoreConfigUseCaseImpl()
    }

    single<SaveLocalUserConfigUseCase> {
        SaveLocalUserConfigUseCaseImpl()
    }

    single<SaveLocalStoreConfigUseCase> {
        SaveLocalStoreConfigUseCaseImpl()
    }

    single<GetUserSessionUseCase> {
        GetUserSessionUseCaseImpl()
    }

    single<DeletePushTokenUseCase> {
        DeletePushTokenUseCaseImpl()
    }

    single<GetCoreVersionUseCase> {
        GetCoreVersionUseCaseImpl()
    }

    // The explicit type argument pins the binding to the interface even if the factory's declared
    // return type changes.
    single<FetchBannersUseCase> {
        fetchBannersUseCase()
    }

    single<GetHomeStructureUseCase> {
        getHomeStructureUseCase()
    }

    single<IsCampaignOwnerUseCase> {
        isCampaignOwnerUseCase()
    }

    single<SaveAnalyticsParametersSearchUseCase> {
        saveAnalyticsParametersSearchUseCase()
    }

    single<SaveAnalyticsParametersQuizUseCase> {
        saveAnalyticsParametersQuizUseCase()
    }

    single<SaveLastSearchTermUseCase> {
        saveLastSearchTermUseCase()
    }

    single<ClearAnalyticsParametersUseCase> {
        clearAnalyticsParametersUseCase()
    }

    single<GetAnalyticsParametersSearchUseCase> {
        getAnalyticsParametersSearchUseCase()
    }

    single<GetAnalyticsParametersQuizUseCase> {
        getAnalyticsParametersQuizUseCase()
    }

    single<CreateUrlToNetsGoUseCase> {
        createUrlToNetsGoUseCase()
    }

    single<GetTooltipUseCase> {
        getTooltipUseCase()
    }

    single<DecreaseTooltipSessionUseCase> {
        decreaseTooltipSessionUseCase()
    }

    single<FetchNotificationMessagesUseCase> {
        fetchNotificationMessagesUseCase()
    }
}
