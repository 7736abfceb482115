/*
 * Clears by delegating straight to the in-memory data source's deleteAll. The returned Completable
 * is that call's own, so its completion and errors reach callers unchanged.
 */
package br.com.talbetra.sellerpage.usecase

import br.com.talbetra.sellerpage.data.SellerMemoryDataSource

import io.reactivex.Completable

internal class ClearSellerMemoryDataSourceUseCaseImpl(
        private val sellerMemoryDataSource: SellerMemoryDataSource
) : ClearSellerMemoryDataSourceUseCase {

    override fun execute(): Completable = sellerMemoryDataSource.deleteAll()
}
