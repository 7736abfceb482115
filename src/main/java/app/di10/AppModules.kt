/*
 * Builds a Koin module that binds link parsing, link resolution, short-URL resolution, link
 * tracking and deep-link handling to their implementations. Each get() is filled by type at
 * resolution time from the running container, so the order of declarations inside the block does
 * not matter.
 */
package app.di10

import app.deeplink.DeepLinkFactory
import app.deeplink.NavigationDeepLinkFactory
import app.launch.DeepLinkHandler
import app.launch.DeepLinkView
import app.link.DefaultLinkPathResolver
import app.link.DefaultLinkQueryParser
import app.link.DefaultUnknownLinkResolver
import app.link.LinkPathResolver
import app.link.LinkQueryParser
import app.link.UnknownLinkResolver
import app.shorturl.DefaultShortUrlResolver
import app.shorturl.ShortUrlResolver
import org.koin.dsl.module
import splash.analytics.LinkTrackerRepository
import splash.analytics.SplashScreenBelvaRelImpl

object AppModules {

    val appModule = module {
        single<DeepLinkFactory> { NavigationDeepLinkFactory(get()) }
        single<UnknownLinkResolver> { DefaultUnknownLinkResolver() }
        single<LinkPathResolver> { DefaultLinkPathResolver() }
        single<LinkQueryParser> { DefaultLinkQueryParser() }
        single<LinkTrackerRepository> { SplashScreenBelvaRelImpl(get(), get()) }

        // Factories build a new instance on every request, unlike the single bindings above, which
        // are created once and then shared.
        factory<ShortUrlResolver> { DefaultShortUrlResolver(get(), get()) }
        // The view is not in the container, so callers must pass it as a parameter when requesting
        // the handler; every other argument is resolved by type.
        factory { (deepLinkView: DeepLinkView) ->
            DeepLinkHandler(
                deepLinkView,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
