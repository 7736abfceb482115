/*
 * Declares the Koin module that binds each domain use case interface to one shared instance. Each
 * single block is run lazily: Koin executes it the first time its type is requested, then hands
 * that same object to every later caller. Some entries call the Scope extension factories of this
 * package, some pass a named definition value, and seven construct implementations with no
 * arguments. Resolution happens only at request time, so the order of entries does not matter.
 * Every repository a factory asks for must still be registered in some module loaded with this
 * one, or resolution fails when that use case is first requested.
 */
package br.com.talbetra.domain.di

import br.com.talbetra.domain.affiliate.GetAffiliateUseCase
import br.com.talbetra.domain.affiliate.SaveAffiliateUseCase
import br.com.talbetra.domain.affiliate.ValidateAffiliateUseCase
import br.com.talbetra.domain.affiliate.ValidateNetProRuleUseCase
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
import br.com.talbetra.domain.requestcredentials.GetRequestCredentialsUseCase
import br.com.talbetra.domain.search.CreateUrlToNetsGoUseCase
import br.com.talbetra.domain.search.SaveLastSearchTermUseCase
import br.com.talbetra.domain.tooltip.DecreaseTooltipSessionUseCase
import br.com.talbetra.domain.tooltip.GetTooltipUseCase
import br.com.talbetra.domain.user.GetUserSessionUseCase
import br.com.talbetra.domain.user.GetUserSessionUseCaseImpl
import br.com.talbetra.domain.onsite.DecreaseOnSiteSessionUseCase
import br.com.talbetra.domain.messagecenter.DeleteNotificationUseCase
import br.com.talbetra.domain.lornerel.GetAdsVisibilityRatioUseCase
import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.forgotpassword.GetCodeForgotPasswordUseCase
import br.com.talbetra.domain.customcontent.GetCustomContentUseCase
import br.com.talbetra.domain.featuredcategories.GetFeaturedCategoriesUseCase
import br.com.talbetra.domain.fulfillment.GetFulfillmentImageUrlUseCase
import br.com.talbetra.domain.onsite.GetOnSiteConfigUseCase
import br.com.talbetra.domain.firebaseanalytics.GetProductFirebaseAnalyticsEventListUseCase
import br.com.talbetra.domain.product.GetProductPriceBySellerUseCase
import br.com.talbetra.domain.product.GetProductPriceUseCase
import br.com.talbetra.domain.belvarel.GetRefreshSessionInSecondsUseCase
import br.com.talbetra.domain.belvarel.GetRunningModeUseCase
import br.com.talbetra.domain.search.GetSearchSuggestionsRecommendationsUseCase
import br.com.talbetra.domain.belvarel.GetSessionInfoUseCase
import br.com.talbetra.domain.fulfillment.GetShippingUseCase
import br.com.talbetra.domain.messagecenter.GetUnreadMessagesCountUseCase
import br.com.talbetra.domain.messagecenter.GetUserDataUseCase
import br.com.talbetra.domain.campaign.GetUtmCampaignFromDeeplinkUseCase
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase
import br.com.talbetra.domain.login.LoginUseCase
import br.com.talbetra.domain.postalcode.PostalCodeEligibleUseCase
import br.com.talbetra.domain.reviews.ReviewsCarouselUseCase
import br.com.talbetra.domain.postalcode.SanitizePostalCodeUseCase
import br.com.talbetra.domain.firebaseanalytics.SaveProductFirebaseAnalyticsEventUseCase
import br.com.talbetra.domain.belvarel.SaveRunningModeUseCase
import br.com.talbetra.domain.belvarel.ScheduleSendRefreshSessionEventUseCase
import br.com.talbetra.domain.belvarel.SendAddToCartEventUseCase
import br.com.talbetra.domain.belvarel.SendCartViewEventUseCase
import br.com.talbetra.domain.belvarel.SendCategoryPageViewEventUseCase
import br.com.talbetra.domain.belvarel.SendCustomerAreaViewEventUseCase
import br.com.talbetra.domain.belvarel.SendFinishSessionEventUseCase
import br.com.talbetra.domain.belvarel.SendHomeViewEventUseCase
import br.com.talbetra.domain.belvarel.SendLandingPageViewEventUseCase
import br.com.talbetra.domain.belvarel.SendLoginViewEventUseCase
import br.com.talbetra.domain.belvarel.SendOrderEventUseCase
import br.com.talbetra.domain.belvarel.SendProductDetailViewEventUseCase
import br.com.talbetra.domain.belvarel.SendRefreshSessionEventUseCase
import br.com.talbetra.domain.belvarel.SendSearchEventEventUseCase
import br.com.talbetra.domain.belvarel.SendShippingCalculationEventUseCase
import br.com.talbetra.domain.belvarel.SendShowcaseViewEventUseCase
import br.com.talbetra.domain.belvarel.SendWishListViewEventUseCase
import br.com.talbetra.domain.messagecenter.SetCurrentCampaignUseCase
import br.com.talbetra.domain.messagecenter.SetNotificationAsReadUseCase
import br.com.talbetra.domain.onsite.SetOnSiteAlreadyAnimatedUseCase
import br.com.talbetra.domain.messagecenter.TrackInboxAsReadUseCase
import br.com.talbetra.domain.postalcode.UpdatePostalCodeUseCase
import br.com.talbetra.domain.belvarel.SaveSessionInfoUseCase
import org.koin.dsl.module

/**
 * Unlike the internal factories, this module is public, so an application can load it together
 * with its other modules. The module value holds only definitions and creates nothing until a type
 * is resolved.
 */
val domainModule = module {
    // With no type argument, Koin takes the bound type from the factory's declared return type.
    // This entry is therefore registered as ValidateAffiliateUseCase, not as the implementation
    // class. Changing that return type would change the key that callers must ask for.
    single {
        validateAffiliateUseCase()
    }

    // Here too the type is inferred from the factory's return type, so callers must request
    // GetAffiliateUseCase.
    single {
        getAffiliateUseCase()
    }

    // The type argument fixes the lookup key, and the named definition value supplies the lambda
    // that Koin runs on first request. That value must produce a SaveAffiliateUseCase, or this
    // line does not compile.
    single<SaveAffiliateUseCase>(definition = SaveAffiliateDefinition)

    single<ValidateNetProRuleUseCase>(definition = ValidateNetProRuleUseCaseDefinition)

    single<GetRequestCredentialsUseCase>(definition = GetRequestCredentialsUseCaseDefinition)

    // The on-site use cases are declared far apart: here, GetOnSiteConfigUseCase and
    // SetOnSiteAlreadyAnimatedUseCase. Lookup is by type, so grouping or reordering these lines
    // changes nothing at runtime.
    single<DecreaseOnSiteSessionUseCase>(definition = DecreaseOnSiteSessionDefinition)

    single<DeleteNotificationUseCase>(definition = DeleteNotificationDefinition)

    single<GetAdsVisibilityRatioUseCase>(definition = GetAdsVisibilityRatioUseCaseDefinition)

    single<GetBodyRequestUseCase>(definition = GetBodyRequestUseCaseDefinition)

    single<GetCodeForgotPasswordUseCase>(definition = GetCodeForgotPasswordUseCaseDefinition)

    single<GetCustomContentUseCase>(definition = GetCustomContentUseCaseDefinition)

    single<GetFeaturedCategoriesUseCase>(definition = GetFeaturedCategoriesUseCaseDefinition)

    single<GetFulfillmentImageUrlUseCase>(definition = GetFulfillmentImageUrlUseCaseDefinition)

    single<GetOnSiteConfigUseCase>(definition = GetOnSiteConfigDefinition)

    single<GetProductFirebaseAnalyticsEventListUseCase>(definition = GetProductFirebaseAnalyticsEventListUseCaseDefinition)

    single<GetProductPriceBySellerUseCase>(definition = GetProductPriceBySellerUseCaseDefinition)

    single<GetProductPriceUseCase>(definition = GetProductPriceUseCaseDefinition)

    // Singletons live as long as the started Koin application. Stopping and restarting Koin
    // discards them, and the next request builds fresh instances.
    single<GetRefreshSessionInSecondsUseCase>(definition = GetRefreshSessionInSecondsDefinition)

    single<GetRunningModeUseCase>(definition = GetRunningModeUseCaseDefinition)

    single<GetSearchSuggestionsRecommendationsUseCase>(definition = GetSearchSuggestionsRecommendationsUseCaseDefinition)

    single<GetSessionInfoUseCase>(definition = GetSessionInfoDefinition)

    single<SaveSessionInfoUseCase>(definition = SaveSessionInfoDefinition)

    single<GetShippingUseCase>(definition = GetShippingUseCaseDefinition)

    single<GetUnreadMessagesCountUseCase>(definition = GetUnreadMessagesCountDefinition)

    single<GetUserDataUseCase>(definition = GetUserDataDefinition)

    single<GetUtmCampaignFromDeeplinkUseCase>(definition = GetUtmCampaignFromDeeplinkDefinition)

    single<GetZipCodeObjectUseCase>(definition = GetZipCodeObjectUseCaseDefinition)

    single<LoginUseCase>(definition = LoginUseCaseDefinition)

    single<PostalCodeEligibleUseCase>(definition = PostalCodeEligibleUseCaseDefinition)

    single<ReviewsCarouselUseCase>(definition = ReviewsCarouselDefinition)

    single<SanitizePostalCodeUseCase>(definition = SanitizePostalCodeUseCaseDefinition)

    single<SaveProductFirebaseAnalyticsEventUseCase>(definition = SaveProductFirebaseAnalyticsEventUseCaseDefinition)

    single<SaveRunningModeUseCase>(definition = SaveRunningModeUseCaseDefinition)

    // Because this is registered as a single, any scheduling state the instance holds lasts as
    // long as the Koin application and is shared by every caller that resolves it.
    single<ScheduleSendRefreshSessionEventUseCase>(definition = ScheduleSendRefreshSessionEventDefinition)

    single<SendAddToCartEventUseCase>(definition = SendAddToCartEventUseCaseDefinition)

    single<SendCartViewEventUseCase>(definition = SendCartViewEventUseCaseDefinition)

    single<SendCategoryPageViewEventUseCase>(definition = SendCategoryPageViewEventUseCaseDefinition)

    single<SendCustomerAreaViewEventUseCase>(definition = SendCustomerAreaViewEventUseCaseDefinition)

    single<SendFinishSessionEventUseCase>(definition = SendFinishSessionEventUseCaseDefinition)

    single<SendHomeViewEventUseCase>(definition = SendHomeViewEventUseCaseDefinition)

    single<SendLandingPageViewEventUseCase>(definition = SendLandingPageViewEventUseCaseDefinition)

    single<SendLoginViewEventUseCase>(definition = SendLoginViewEventUseCaseDefinition)

    single<SendOrderEventUseCase>(definition = SendOrderEventUseCaseDefinition)

    single<SendProductDetailViewEventUseCase>(definition = SendProductDetailViewEventUseCaseDefinition)

    single<SendRefreshSessionEventUseCase>(definition = SendRefreshSessionEventUseCaseDefinition)

    single<SendSearchEventEventUseCase>(definition = SendSearchEventEventUseCaseDefinition)

    single<SendShippingCalculationEventUseCase>(definition = SendShippingCalculationEventUseCaseDefinition)

    single<SendShowcaseViewEventUseCase>(definition = SendShowcaseViewEventUseCaseDefinition)

    single<SendWishListViewEventUseCase>(definition = SendWishListViewEventUseCaseDefinition)

    single<SetCurrentCampaignUseCase>(definition = SetCurrentCampaignDefinition)

    single<SetNotificationAsReadUseCase>(definition = SetNotificationAsReadDefinition)

    single<SetOnSiteAlreadyAnimatedUseCase>(definition = SetOnSiteAlreadyAnimatedDefinition)

    single<TrackInboxAsReadUseCase>(definition = TrackInboxAsReadDefinition)

    single<UpdatePostalCodeUseCase>(definition = UpdatePostalCodeUseCaseDefinition)

    // This entry and the six below it, down to GetCoreVersionUseCase, build implementations with
    // no constructor arguments, so they never touch the container. Each is still cached after its
    // first request like every other single.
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

    // From here on, each entry delegates to a Scope extension factory. The block's receiver is the
    // resolving Scope, which is what lets those factories call get() for their own dependencies.
    single<FetchBannersUseCase> {
        fetchBannersUseCase()
    }

    // The factory for this use case also resolves GetLocalStoreConfigUseCase. The first request
    // here therefore creates that singleton too if it does not exist yet, whichever entry is
    // declared first.
    single<GetHomeStructureUseCase> {
        getHomeStructureUseCase()
    }

    // Unlike its neighbours, this factory takes CurrentCampaign from that class's own
    // getInstance() rather than from Koin. A Koin definition of CurrentCampaign would not reach
    // this use case.
    single<IsCampaignOwnerUseCase> {
        isCampaignOwnerUseCase()
    }

    // The save, clear and get analytics-parameter use cases are separate singletons, each given a
    // repository resolved by its parameter type. If two of them ask for the same singly registered
    // type, they share that one repository instance.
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

    // Its factory passes no arguments, so this singleton depends on nothing in the container and
    // can be resolved even if no repositories are loaded.
    single<CreateUrlToNetsGoUseCase> {
        createUrlToNetsGoUseCase()
    }

    // The get and decrease tooltip use cases both resolve a tooltip repository by constructor
    // parameter type. One single registration of that type gives them the same shared instance.
    single<GetTooltipUseCase> {
        getTooltipUseCase()
    }

    single<DecreaseTooltipSessionUseCase> {
        decreaseTooltipSessionUseCase()
    }

    // This needs a repository registered in some loaded module. If it is missing, the error
    // appears only when this type is first requested, not when the module is loaded.
    single<FetchNotificationMessagesUseCase> {
        fetchNotificationMessagesUseCase()
    }
}
