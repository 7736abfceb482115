/*
 * Registers the analytics dependencies in a Koin module, each as a single shared instance. The
 * repository and the send-check get their constructor arguments through get(), so every check uses
 * the same repository instance.
 */
package br.com.talbetra.analytics.di

import br.com.talbetra.analytics.data.AnalyticsRepository
import br.com.talbetra.analytics.data.AnalyticsRepositoryImpl
import br.com.talbetra.analytics.data.MemoryDataSource
import br.com.talbetra.analytics.data.MemoryDataSourceImpl
import br.com.talbetra.analytics.domain.IsCanSendDataAnalytics
import br.com.talbetra.analytics.domain.IsCanSendDataAnalyticsImpl
import br.com.talbetra.analytics.firebase.FirebaseAnalytics
import br.com.talbetra.analytics.firebase.FirebaseAnalyticsImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val analyticsDiModule = module {

    single<MemoryDataSource> {
        MemoryDataSourceImpl()
    }

    single<AnalyticsRepository> {
        AnalyticsRepositoryImpl(get())
    }

    single<IsCanSendDataAnalytics> {
        IsCanSendDataAnalyticsImpl(repository = get())
    }

    single<FirebaseAnalytics> {
        // Resolving this needs an Android context registered when Koin starts, because
        // androidContext() reads it from Koin.
        FirebaseAnalyticsImpl(
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(androidContext()),
        )
    }
}
