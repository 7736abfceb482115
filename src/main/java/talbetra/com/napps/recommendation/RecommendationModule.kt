package talbetra.com.napps.recommendation

import notificationapi.RecommendationUseCase
import notificationapi.RecommendationUseCaseImpl
import org.koin.dsl.module
import recommendation.RecommendationAnalytics
import recommendation.RecommendationBelvaRelImpl

val RECOMMENDATION_MODULE = module {
    // factory runs this lambda on every resolution, so each lookup gets a new presenter.
    factory<RecommendationPresenter> { ExtendedRecommendationPresenter(get()) }

    // single means every RecommendationView shares one use case instance.
    single<RecommendationUseCase> { RecommendationUseCaseImpl(get()) }
    single<RecommendationAnalytics> { RecommendationBelvaRelImpl(get(), get()) }
}
