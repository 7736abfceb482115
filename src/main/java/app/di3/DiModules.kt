/*
 * Registers Koin bindings: one shared NewsFeedSettings built from remote config and the store
 * config, and a new NewsFeedPresenter on each request, which takes the NewsFeedView as a
 * parameter.
 */
package app.di3

import app.newsfeed.web.NewsFeedPresenter
import app.newsfeed.web.NewsFeedView
import br.com.talbetra.remoteconfig.RemoteConfig
import talbetra.com.napps.core.CustomApplication
import newsfeed.settings.NewsFeedSettings
import newsfeed.settings.RemoteNewsFeedSettings
import org.koin.core.module.Module
import org.koin.dsl.module

object DiModules {

    val appModule: Module = module {
        single<NewsFeedSettings> {
            // The !! throws if storeConfig is still null on first resolution.
            RemoteNewsFeedSettings(get<RemoteConfig>(), CustomApplication.getInstance().storeConfig!!)
        }

        factory<NewsFeedPresenter> { (view: NewsFeedView) ->
            NewsFeedPresenter(view, get<NewsFeedSettings>())
        }
    }

}
