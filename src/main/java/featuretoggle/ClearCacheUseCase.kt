package featuretoggle

import io.reactivex.Completable

/**
 * Clears the app's cached data; DeepLinkHandler runs it at each start.
 */
interface ClearCacheUseCase {
    fun execute(): Completable
}
