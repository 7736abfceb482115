/*
 * Koin module that registers one shared AppAnalytics and one shared FinishSessionBelvaRel.
 */
package talbetra.com.napps.core.analytics.di

import talbetra.com.napps.core.analytics.AppAnalytics
import talbetra.com.napps.core.analytics.AppAnalyticsImpl
import talbetra.com.napps.core.analytics.belvarel.FinishSessionBelvaRel
import talbetra.com.napps.core.analytics.belvarel.FinishSessionBelvaRelImpl
import org.koin.dsl.module

val analyticsModule = module {

    //-- Analytics --//
    single<AppAnalytics> {
        AppAnalyticsImpl(
                context = get()
        )
    }

    single<FinishSessionBelvaRel> {
        // Koin resolves both constructor arguments by type from the graph when this single is
        // first requested.
        FinishSessionBelvaRelImpl(
                get(),
                get()
        )
    }
}
