package app.di

import newsfeed.BannerView
import newsfeed.NewsFeedBannerPresenter
import newsfeed.settings.NewsFeedSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first parameter passed when resolving must be a BannerView, because the destructuring reads
 * it as that type.
 */
object DordeTroUseCaseFactory : (Scope, ParametersHolder) -> NewsFeedBannerPresenter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsFeedBannerPresenter {
        val (view: BannerView) = parameters
        val settings = scope.get<NewsFeedSettings>()
        return NewsFeedBannerPresenter(view, settings)
    }
}
