/*
 * Tells Koin which implementation to supply for each remote data source interface, pairing each
 * interface type with a constructor call. The service and remoteConfig arguments are resolved
 * through get() from other loaded modules that declare matching types, so this module works only
 * when loaded alongside them. Most bindings are single, meaning each is built on first injection
 * and then shared. The postal code, tooltip and on-site bindings are factory, so each injection
 * builds a new one.
 */
package br.com.talbetra.remotedatasource.di

import br.com.talbetra.remotedatasource.affiliate.AffiliateRemoteDataSource
import br.com.talbetra.remotedatasource.affiliate.AffiliateRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.analyticsparemeters.AnalyticsParametersRemoteDateSource
import br.com.talbetra.remotedatasource.analyticsparemeters.AnalyticsParametersRemoteDateSourceImpl
import br.com.talbetra.remotedatasource.banner.BannerRemoteDataSource
import br.com.talbetra.remotedatasource.banner.BannerRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.cluster.ClusterRemoteDataSource
import br.com.talbetra.remotedatasource.cluster.ClusterRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.featuredcategories.FeaturedCategoriesRemoteDataSource
import br.com.talbetra.remotedatasource.featuredcategories.FeaturedCategoriesRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.forgotpassword.ForgotPasswordRemoteDataSource
import br.com.talbetra.remotedatasource.forgotpassword.ForgotPasswordRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.belvarel.BelvaRelRemoteDataSource
import br.com.talbetra.remotedatasource.belvarel.BelvaRelRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.fulfillment.FulfillmentRemoteDataSource
import br.com.talbetra.remotedatasource.fulfillment.FulfillmentRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.home.HomeRemoteDataSource
import br.com.talbetra.remotedatasource.home.HomeRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.login.LoginRemoteDataSource
import br.com.talbetra.remotedatasource.login.LoginRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.lornerel.AdsTrackingConfigDataSource
import br.com.talbetra.remotedatasource.lornerel.AdsTrackingConfigDataSourceImpl
import br.com.talbetra.remotedatasource.messagecenter.MessageCenterRemoteDataSource
import br.com.talbetra.remotedatasource.messagecenter.MessageCenterRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.onsite.OnSiteRemoteDataSource
import br.com.talbetra.remotedatasource.onsite.OnSiteRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.postalcode.PostalCodeRemoteDataSource
import br.com.talbetra.remotedatasource.postalcode.PostalCodeRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.product.ProductRemoteDataSource
import br.com.talbetra.remotedatasource.product.ProductRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.requestcredentials.RequestCredentialsRemoteDataSource
import br.com.talbetra.remotedatasource.requestcredentials.RequestCredentialsRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.reviews.ReviewsRemoteDataSource
import br.com.talbetra.remotedatasource.reviews.ReviewsRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.search.SearchSuggestionsRecommendationsRemoteDataSource
import br.com.talbetra.remotedatasource.search.SearchSuggestionsRecommendationsRemoteDataSourceImpl
import br.com.talbetra.remotedatasource.tooltip.TooltipRemoteDataSource
import br.com.talbetra.remotedatasource.tooltip.TooltipRemoteDataSourceImpl
import org.koin.dsl.module

/**
 * This is a top-level val so application startup can hand it to Koin. The lambdas inside each
 * definition run only when that binding is resolved, not when the module is created.
 */
val remoteDataSourceModule = module {

    // The explicit type argument decides the key callers inject by. Without it the binding would
    // be registered under the Impl class, and requests for the interface would find nothing.
    single<AffiliateRemoteDataSource>() {
        // get() takes its type from the constructor parameter. If no loaded module provides that
        // type, the failure appears when this data source is first requested, not at startup.
        AffiliateRemoteDataSourceImpl(
            service = get()
        )
    }

    // With factory, every injection point gets its own new instance, so no state held inside one
    // instance is shared between callers.
    factory<PostalCodeRemoteDataSource>() {
        PostalCodeRemoteDataSourceImpl(
            service = get()
        )
    }

    single<LoginRemoteDataSource>() {
        LoginRemoteDataSourceImpl(
            service = get()
        )
    }

    single<ForgotPasswordRemoteDataSource>() {
        ForgotPasswordRemoteDataSourceImpl(
            service = get()
        )
    }

    single<BannerRemoteDataSource>() {
        BannerRemoteDataSourceImpl(
            service = get()
        )
    }

    single<ClusterRemoteDataSource>() {
        ClusterRemoteDataSourceImpl(
            service = get()
        )
    }

    // This implementation depends only on remoteConfig and needs no service.
    single<HomeRemoteDataSource>() {
        HomeRemoteDataSourceImpl(
            remoteConfig = get()
        )
    }

    single<FulfillmentRemoteDataSource>() {
        // Koin resolves each get() separately, by the type its parameter expects, so the two
        // arguments never get mixed up.
        FulfillmentRemoteDataSourceImpl(
            service = get(),
            remoteConfig = get()

        )
    }

    single<ProductRemoteDataSource>() {
        ProductRemoteDataSourceImpl(
            service = get()
        )
    }

    single<AnalyticsParametersRemoteDateSource>() {
        AnalyticsParametersRemoteDateSourceImpl(
            remoteConfig = get()
        )
    }

    // A factory declared without the empty parentheses behaves the same as one declared with them.
    factory<TooltipRemoteDataSource> {
        TooltipRemoteDataSourceImpl(
            remoteConfig = get()
        )
    }

    single<MessageCenterRemoteDataSource>() {
        // There are no constructor arguments, so resolving this binding never depends on any other
        // module.
        MessageCenterRemoteDataSourceImpl()
    }

    single<ReviewsRemoteDataSource>() {
        ReviewsRemoteDataSourceImpl(remoteConfig = get())
    }

    single<AdsTrackingConfigDataSource>() {
        AdsTrackingConfigDataSourceImpl(remoteConfig = get())
    }

    // This is also a factory, so a fresh instance is built on every injection.
    factory<OnSiteRemoteDataSource>() {
        OnSiteRemoteDataSourceImpl(
            remoteConfig = get()
        )
    }

    single<FeaturedCategoriesRemoteDataSource>() {
        FeaturedCategoriesRemoteDataSourceImpl(
            service = get()
        )
    }

    single<BelvaRelRemoteDataSource>() {
        BelvaRelRemoteDataSourceImpl(
            service = get(),
            remoteConfig = get()
        )
    }

    single<SearchSuggestionsRecommendationsRemoteDataSource>() {
        // The arguments are named, so listing remoteConfig before service does not change which
        // value goes to which parameter.
        SearchSuggestionsRecommendationsRemoteDataSourceImpl(
            remoteConfig = get(),
            service = get()
        )
    }

    single<RequestCredentialsRemoteDataSource>() {
        // This is a single, so every caller shares one instance, created when it is first
        // requested.
        RequestCredentialsRemoteDataSourceImpl(service = get())
    }

}
