/*
 * Declares a Koin module that binds each repository interface to its implementation, building each
 * implementation from data sources, a logger or a Gson instance that get() pulls from the
 * container by the constructor parameter's type. All entries but one are singles, so the container
 * builds each on first request and hands that same instance to every later consumer. The OnSite
 * entry is a factory and is built anew on each request. The module must be loaded into a container
 * that also holds definitions for every type these get() calls need.
 */
package br.com.talbetra.repository.di

import br.com.talbetra.repository.affiliate.AffiliateRepository
import br.com.talbetra.repository.affiliate.AffiliateRepositoryImpl
import br.com.talbetra.repository.analyticsparameters.AnalyticsParametersRepository
import br.com.talbetra.repository.analyticsparameters.AnalyticsParametersRepositoryImpl
import br.com.talbetra.repository.banner.BannerRepository
import br.com.talbetra.repository.banner.BannerRepositoryImpl
import br.com.talbetra.repository.cluster.ClusterRepository
import br.com.talbetra.repository.cluster.ClusterRepositoryImpl
import br.com.talbetra.repository.featuredcategories.FeaturedCategoriesRepository
import br.com.talbetra.repository.featuredcategories.FeaturedCategoriesRepositoryImpl
import br.com.talbetra.repository.firebaseanalytics.ProductListFirebaseAnalyticsRepository
import br.com.talbetra.repository.firebaseanalytics.ProductListFirebaseAnalyticsRepositoryImpl
import br.com.talbetra.repository.forgotpassword.ForgotPasswordRepository
import br.com.talbetra.repository.forgotpassword.ForgotPasswordRepositoryImpl
import br.com.talbetra.repository.belvarel.BelvaRelRepository
import br.com.talbetra.repository.belvarel.BelvaRelRepositoryImpl
import br.com.talbetra.repository.fulfillment.FulfillmentRepository
import br.com.talbetra.repository.fulfillment.FulfillmentRepositoryImpl
import br.com.talbetra.repository.home.HomeRepository
import br.com.talbetra.repository.home.HomeRepositoryImpl
import br.com.talbetra.repository.login.LoginRepository
import br.com.talbetra.repository.login.LoginRepositoryImpl
import br.com.talbetra.repository.lornerel.AdsTrackingConfigRepository
import br.com.talbetra.repository.lornerel.AdsTrackingConfigRepositoryImpl
import br.com.talbetra.repository.messagecenter.MessageCenterRepository
import br.com.talbetra.repository.messagecenter.MessageCenterRepositoryImpl
import br.com.talbetra.repository.onsite.OnSiteRepository
import br.com.talbetra.repository.onsite.OnSiteRepositoryImpl
import br.com.talbetra.repository.postalcode.PostalCodeRepository
import br.com.talbetra.repository.postalcode.PostalCodeRepositoryImpl
import br.com.talbetra.repository.product.ProductRepository
import br.com.talbetra.repository.product.ProductRepositoryImpl
import br.com.talbetra.repository.requestcredentials.RequestCredentialsRepository
import br.com.talbetra.repository.requestcredentials.RequestCredentialsRepositoryImpl
import br.com.talbetra.repository.review.ReviewsCarouselRepository
import br.com.talbetra.repository.review.ReviewsCarouselRepositoryImpl
import br.com.talbetra.repository.search.SearchSuggestionsRecommendationsRepository
import br.com.talbetra.repository.search.SearchSuggestionsRecommendationsRepositoryImpl
import br.com.talbetra.repository.tooltip.TooltipRepository
import br.com.talbetra.repository.tooltip.TooltipRepositoryImpl
import cluster.local.ClusterLocalDataSourceImpl
import org.koin.dsl.module

/**
 * The 'as' cast on each definition sets the type Koin registers it under, so consumers must ask
 * for the interface; a request for the Impl class finds no definition. Named arguments bind each
 * get() result by parameter name, so reordering a constructor's parameters is harmless, but
 * renaming one breaks compilation here.
 */
val repositoryModule = module {
    // Each get() is resolved from its own parameter's declared type, so the remote and local
    // sources are looked up separately.
    single {
        AffiliateRepositoryImpl(
            affiliateRemoteDataSource = get(),
            affiliateLocalDataSource = get() ) as AffiliateRepository
    }
    single { PostalCodeRepositoryImpl(remoteDataSource = get()) as PostalCodeRepository }
    single { ForgotPasswordRepositoryImpl(forgotPasswordRemoteDataSource = get()) as ForgotPasswordRepository }
    single { LoginRepositoryImpl(loginRemoteDataSource = get()) as LoginRepository }

    single {
        FulfillmentRepositoryImpl(remoteDataSource = get()) as FulfillmentRepository
    }

    // The logger is resolved through the same container as the ones given to the BelvaRel and
    // search repositories, so all three share one instance whenever the logger is itself defined
    // as a single.
    single { ProductRepositoryImpl(productRemoteDataSource = get(), logger = get()) as ProductRepository }

    single { BannerRepositoryImpl(bannerDataSource = get()) as BannerRepository }

    // The ClusterLocalDataSourceImpl is built inline and never registered, so each ClusterRepository
    // owns its own adapter. Only appDatabase is resolved from the container.
    single { ClusterRepositoryImpl(
        clusterLocalDataSource = ClusterLocalDataSourceImpl(db = get()),
        clusterRemoteDataSource = get()
    ) as ClusterRepository  }

    single { HomeRepositoryImpl(homeRemoteDataSource = get()) as HomeRepository }

    single {
        AnalyticsParametersRepositoryImpl(
            remoteDataSource = get(),
            localDataSource = get()
        ) as AnalyticsParametersRepository
    }

    single {
        TooltipRepositoryImpl(
            tooltipRemoteDataSource = get(),
            tooltipLocalDataSource = get()
        ) as TooltipRepository
    }
    
    single {
        MessageCenterRepositoryImpl(
            remoteDataSource = get()
        ) as MessageCenterRepository
    }

    single { ReviewsCarouselRepositoryImpl(remoteDataSource = get()) as ReviewsCarouselRepository }

    // A factory, unlike the singles around it, yields a new OnSiteRepositoryImpl for every
    // injection, so no state held inside the repository is shared between consumers. Its two data
    // sources still follow whatever lifetime their own definitions give them.
    factory {
        OnSiteRepositoryImpl(
            onSiteRemoteDataSource = get(),
            onSiteLocalDataSource =  get()
        ) as OnSiteRepository
    }

    // Besides both data sources, this needs a logger and a Gson instance from the container. If
    // any of them has no definition, Koin throws when this single is first requested, not when the
    // module is loaded.
    single {
        BelvaRelRepositoryImpl(
            logger = get(),
            gson = get(),
            remoteDataSource = get(),
            localDataSource = get()
        ) as BelvaRelRepository
    }

    single { AdsTrackingConfigRepositoryImpl(adsTrackingConfigDataSource = get()) as AdsTrackingConfigRepository }

    single { FeaturedCategoriesRepositoryImpl(featuredCategoriesRemoteDataSource = get()) as FeaturedCategoriesRepository }

    // Takes no constructor arguments, so this definition depends on no other entry in the
    // container.
    single { ProductListFirebaseAnalyticsRepositoryImpl() as ProductListFirebaseAnalyticsRepository }

    single {
        SearchSuggestionsRecommendationsRepositoryImpl(
            remoteDataSource = get(),
            logger = get()
        ) as SearchSuggestionsRecommendationsRepository
    }

    single { RequestCredentialsRepositoryImpl(requestCredentialsRemoteDataSource = get()) as RequestCredentialsRepository }

}
