package app.shorturl

import app.deeplink.DeepLink
import io.reactivex.Single

/**
 * Asks the server where a link the app does not know leads, as a deep link to open.
 */
interface ShortUrlResolver {
    fun resolve(url: String): Single<DeepLink>
}
