/*
 * Koin module that shares one RecommendationRepository and builds a new RecommendationPresenter on
 * each injection, resolving all constructor arguments by type with get().
 */
package app.di.preferences

import app.recommendation.RecommendationPresenter
import app.recommendation.RecommendationPresenterImpl
import app.recommendation.RecommendationRepository
import app.recommendation.RecommendationRepositoryImpl
import org.koin.dsl.module

object BravoVelModules {

    val module = module {
        single<RecommendationRepository> { RecommendationRepositoryImpl(get()) }
        factory<RecommendationPresenter> {
            RecommendationPresenterImpl(
                get(),
                get()
            )
        }
    }
}
