package talbetra.com.napps.recommendation

import notificationapi.RecommendationUseCase
import notificationapi.RecommendationUseCaseImpl
import org.koin.dsl.module
import showcase.ShowcaseViewTracker
import showcase.ShowcaseViewTrackerImpl

val RECOMMENDATION_MODULE = module {
    // factory runs this lambda on every resolution. Whether the same JobProcessor comes back is
    // decided by getInstance_.
    factory<JobProcessor> { JobProcessor_.getInstance_(get()) }

    // single means every RecommendationView shares one use case instance.
    single<RecommendationUseCase> { RecommendationUseCaseImpl(get(), get()) }
    single<ShowcaseViewTracker> { ShowcaseViewTrackerImpl(get(), get()) }
}
