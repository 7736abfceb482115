/*
 * Runs one of two background jobs, chosen by kind. Kind 0 loads an animation composition: it
 * lazily creates the shared file cache and repository, tries the on-disk copy first, falls back to
 * the network, and memory-caches any parsed result by URL. Any other kind checks a cart response
 * against the selected attributes and wraps the outcome in an Observable.
 */
package app.lottie

import android.content.Context
import android.util.Pair
import com.shoestock.R
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream
import logging.LottieLog
import memorycache.CompositionMemoryCache
import talbetra.com.napps.model.cart.CartItem
import talbetra.com.napps.model.cart.CartResponse
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import network.CompositionRepository
import network.FileCache
import network.FileType
import network.HttpResult
import network.NetworkFetcher
import productlist.dordetro.AddToCartResult
import productlist.dordetro.AttributesCartUseCaseImpl
import util.dispatch.CallbackDispatcher

// kind 0 loads a composition, any other kind validates a cart response
class CompositionTask(
        val owner: Any,
        val key: Any?,
        val input: Any?,
        val kind: Int
) : Callable<Any> {

    /**
     * Each branch casts the untyped constructor values to the types it needs, and a wrong type
     * throws ClassCastException. The list cast is unchecked, so wrong elements fail later when
     * they are read.
     */
    override fun call(): Any {
        return if (kind == 0) {
            fetchComposition(context = owner as Context, cacheKey = key as String, url = input as String?)
        } else {
            validateCart(this.owner as AttributesCartUseCaseImpl, this.key as CartResponse?, (this.input as List<AttributesViewModel>)
            )
        }
    }

    private fun fetchComposition(context: Context, cacheKey: String, url: String?): LottieResult<JobProcessor> {
        // Double-checked creation: the second read inside each synchronized block stops two
        // threads that both saw null from building two repositories or two file caches.
        var repo = CompositionSingletons.repository
        if (repo == null) {
            synchronized(CompositionRepository::class.java) {
                repo = CompositionSingletons.repository
                if (repo == null) {
                    // The application context keeps the shared cache from holding the caller's
                    // context.
                    val appContext = context.applicationContext
                    var cache = CompositionSingletons.fileCache
                    if (cache == null) {
                        synchronized(FileCache::class.java) {
                            cache = CompositionSingletons.fileCache
                            if (cache == null) {
                                cache = FileCache(
                                    CallbackDispatcher(
                                        appContext,
                                        1
                                    )
                                )
                                CompositionSingletons.fileCache = cache
                            }
                        }
                    }
                    repo = CompositionRepository(cache!!, NetworkFetcher())
                    CompositionSingletons.repository = repo
                }
            }
        }
        val composition = repo!!

        var result: LottieResult<JobProcessor>? = null
        // With no URL the disk cache is skipped, the network is always used, and nothing goes into
        // the memory cache.
        if (url != null) {
            val fileCache = composition.fileCache
            if (fileCache != null) {
                val cachedSpec = openCached(fileCache, cacheKey)
                if (cachedSpec != null) {
                    val cached = (if (cachedSpec.first == FileType.ZIP)
                        CompositionParser.fromZipStream(context, ZipInputStream(cachedSpec.second), url)
                    else
                        CompositionParser.fromJsonStream(cachedSpec.second, url)).value
                    // A cached file that cannot be parsed falls back to the network
                    if (cached != null) {
                        result = LottieResult(cached)
                    }
                }
            }
        }
        // The network fallback fetches by cacheKey, not by the URL.
        val finalResult = result ?: fetchFromNetwork(composition, context, cacheKey, url)
        val parsed = finalResult.value
        if (url != null && parsed != null) {
            // Only successful parses are kept here, keyed by URL, while the disk cache is looked
            // up by cacheKey.
            CompositionMemoryCache.instance.cache.put(url, parsed)
        }
        return finalResult
    }

    /**
     * Prefers the JSON file over the ZIP file for the key. It returns null when neither file
     * exists or when the file disappears before it can be opened.
     */
    private fun openCached(cache: FileCache, cacheKey: String): Pair<FileType, InputStream>? {
        return try {
            val jsonFile = File(
                cache.fileCacheDir,
                FileCache.fileName(cacheKey, FileType.JSON, false)
            )
            var cacheFile: File? = jsonFile
            if (!jsonFile.exists()) {
                val zipFile = File(
                    cache.fileCacheDir,
                    FileCache.fileName(cacheKey, FileType.ZIP, false)
                )
                cacheFile = if (zipFile.exists()) zipFile else null
            }
            val chosenFile = cacheFile ?: return null
            val stream: InputStream = FileInputStream(chosenFile)

            Pair(
                if (chosenFile.absolutePath.endsWith(".zip")) FileType.ZIP else FileType.JSON,
                stream)
        } catch (e: FileNotFoundException) {
            null
        }
    }

    /**
     * Never throws: a null fetch result (through !!), a failing parse or any other exception comes
     * back as a LottieResult that carries the exception.
     */
    private fun fetchFromNetwork(composition: CompositionRepository, context: Context, cacheKey: String, url: String?): LottieResult<JobProcessor> {
        val result: LottieResult<JobProcessor> = try {
            val httpResult = composition.networkFetcher.fetch(cacheKey)!!
            try {
                val successful = try {
                    // Status codes are grouped by hundreds, so 200 and 204 count as success, while
                    // 304 and 404 produce an error result.
                    httpResult.connection.responseCode / 100 == 2
                } catch (e: IOException) {
                    false
                }
                if (successful) {
                    composition.parse(context, cacheKey, httpResult.connection.inputStream, httpResult.connection.contentType, url)
                } else {
                    LottieResult(IllegalArgumentException(httpResult.error()))
                }
            } finally {
                // Runs after a parse or an error, so once fetch has returned the connection is
                // released on every path.
                closeConnection(httpResult)
            }
        } catch (e: Exception) {
            LottieResult(e)
        }
        return result
    }

    /**
     * Disconnect failures are only logged, so they cannot replace the result being returned.
     */
    private fun closeConnection(r: HttpResult) {
        try {
            r.connection.disconnect()
        } catch (e:IOException) {
            LottieLog.b("LottieFetchResult close failed ", e)
        }
    }

    /**
     * A null response gives the network-error code. With no top-level errors and at least one
     * item, the response is persisted and only selected items contribute errors. Otherwise the
     * top-level errors are returned, or the network-error code if there are none.
     */
    private fun validateCart(productListItem: AttributesCartUseCaseImpl, cartResponse: CartResponse?, itemsSelected: List<AttributesViewModel>): Observable<AddToCartResult> {
        if (cartResponse == null) return Observable.just(AddToCartResult.ErrorCode(R.string.network_error))
        val errors = ArrayList<Any>()
        val cartItems = cartResponse.items
        if (cartResponse.errors.isNullOrEmpty() && !cartItems.isNullOrEmpty()) {
            // For cart skus A and B, with B selected and carrying two errors, intersected is [B]
            // and the result is an ErrorList of those two errors.
            val intersected = cartItems.filter { cartItem: CartItem ->
                itemsSelected.any { attributesViewModel -> attributesViewModel.code == cartItem.sku }
            }
            val errs = intersected.filter { cartItem: CartItem -> !cartItem.errors.isNullOrEmpty() }
            val nestedErrors = ArrayList<Any>()
            for (res in errs) {
                val items = res.errors ?: emptyList()
                nestedErrors.addAll(items)
            }
            errors.addAll(nestedErrors)
            // The response is persisted even when selected items have errors, and only on this
            // path.
            productListItem.repository.persist(cartResponse)
            return Observable.just(if (errors.isEmpty()) AddToCartResult.Success() else AddToCartResult.ErrorList(errors))
        }

        // Reached when top-level errors exist or the cart has no items; an empty cart with no
        // errors ends as the network-error code.
        val errList: List<Any> = if (cartResponse.errors.isNullOrEmpty().not()) cartResponse.errors ?: emptyList() else emptyList()
        errors.addAll(errList)
        return Observable.just(if (errors.isEmpty()) AddToCartResult.ErrorCode(R.string.network_error) else AddToCartResult.ErrorList(errors))
    }
}
