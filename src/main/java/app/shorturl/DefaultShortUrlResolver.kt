package app.shorturl

import app.deeplink.DeepLink
import app.deeplink.DeepLinkFactory
import io.reactivex.Single
import talbetra.com.napps.network.api.service.ServicesRetrofit

/**
 * The server's navigate endpoint answers with the target of the link; DeepLinkFactory turns it
 * into the deep link DeepLinkHandler opens.
 */
internal class DefaultShortUrlResolver(
    private val services: ServicesRetrofit,
    private val deepLinkFactory: DeepLinkFactory
) : ShortUrlResolver {

    override fun resolve(url: String): Single<DeepLink> =
        services.getNavigation(url).map { deepLinkFactory.create(it) }
}
