/*
 * Decides whether a product has a virtual dressing room and builds its page URL.
 * checkIfProductHaveVirtualDressingRoom looks up the product id through the repository and caches
 * it. urlForMode combines that id with the session id kept by the repository, which
 * retrieveSessionId and restart fetch. unbind clears the cache and disposes pending requests.
 */
package br.com.talbetra.virtualdressingroom

import android.app.Application
import br.com.talbetra.virtualdressingroom.repository.VirtualDressingRoomRepository
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

private const val ID_PRODUCT_NOT_FOUND = "-1"

class VirtualDressingRoomManager(
    val context: Application,
    val repository: VirtualDressingRoomRepository
) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Empty means not yet fetched, ID_PRODUCT_NOT_FOUND means the lookup returned empty or failed,
     * and any other value is the found id.
     */
    private var cacheSizeBayProductId: String = ""

    private fun fetchProductId(sku: String, productFoundAction: () -> Unit) {

        compositeDisposable.add(
            repository
                .fetchProductIdIfExist(sku)
                .subscribe({ id ->

                    if (id.isNotEmpty()) {
                        cacheSizeBayProductId = id
                        productFoundAction()
                    } else {
                        cacheSizeBayProductId = ID_PRODUCT_NOT_FOUND
                    }

                }, { error ->
                    Timber.e("Error checking if product has Virtual Dressing Room : $error")
                    cacheSizeBayProductId = ID_PRODUCT_NOT_FOUND
                })

        )
    }

    private fun productHasCachedId() =
        cacheSizeBayProductId.isNotEmpty() && cacheSizeBayProductId != ID_PRODUCT_NOT_FOUND

    private fun renewSessionId() {
        compositeDisposable.add(
            repository.fetchSessionId().subscribe({ sessionId ->
                repository.saveSessionId(sessionId)
            }, { e -> Timber.e("Could not retrieve sizebay sessionId : %s", e.localizedMessage) })
        )
    }

    fun checkIfProductHaveVirtualDressingRoom(
        grandParentSku: String,
        productFoundAction: () -> Unit
    ) {

        // After an empty or failed lookup, later checks only log, and no new lookup runs until
        // unbind resets the cache.
        val shouldLog = cacheSizeBayProductId == ID_PRODUCT_NOT_FOUND

        if (shouldLog) {
            Timber.i("Product ID not found previously")
        } else {
            when {
                // A cached id means the product was found, so the action runs at once. While a
                // lookup is still pending the cache stays empty, so a second call starts another
                // request.
                cacheSizeBayProductId.isNotEmpty() -> {
                    productFoundAction()
                }
                else -> {
                    fetchProductId(grandParentSku, productFoundAction)
                }
            }
        }
    }

    fun restart() {
        repository.removeSessionId()
        renewSessionId()
    }

    fun retrieveSessionId() {
        if (!repository.hasSessionId()) {
            renewSessionId()
        }
    }

    fun unbind() {
        cacheSizeBayProductId = ""
        compositeDisposable.clear()
    }

    /**
     * Without a cached id this logs and returns "". Otherwise the mode id, product id, local
     * session id and tenant id fill url_product_size_bay in that order, for example modeId "vfr"
     * for VIRTUAL_DRESSING_ROOM.
     */
    fun urlForMode(mode: VirtualDressingRoomMode): String {
        return if (productHasCachedId()) {
            val tenantId = context.getString(R.string.tenantId)
            context.getString(
                R.string.url_product_size_bay,
                mode.modeId,
                cacheSizeBayProductId,
                repository.localSessionId(),
                tenantId
            )
        } else {
            Timber.e("Need to fetch product Id first to check if it's available for virtual dressing room")
            ""
        }
    }
}
