/*
 * Contract for a single call that returns a Completable, which finishes once the clearing is done.
 */
package br.com.talbetra.sellerpage.usecase

import io.reactivex.Completable

interface ClearSellerMemoryDataSourceUseCase {
    fun execute(): Completable
}
