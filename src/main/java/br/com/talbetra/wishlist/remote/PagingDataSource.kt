/*
 * Loads the wish list page by page for the Paging library, converting each fetched product with
 * WishParser into a WishProduct. The class keeps the current page number in its own field, so the
 * key used for a load and the key it hands out for the next load come from that field. Network and
 * HTTP failures become LoadResult.Error rather than propagating.
 */
package br.com.talbetra.wishlist.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState

import br.com.talbetra.wishlist.WishParser
import br.com.talbetra.wishlist.model.WishProduct

import java.io.IOException

import talbetra.com.napps.network.api.service.ServicesRetrofit

import retrofit2.HttpException

class PagingDataSource(
    private val api: ServicesRetrofit,
    private val pageSize: Int
) : PagingSource<Int, WishProduct>() {

    /**
     * Starts at 1 and is changed by every load that produces a next key, so it carries state from
     * one load to the next.
     */
    private var nextPageNumber = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WishProduct> {
        return try {
            // An initial load arrives with a null key, which falls back to whatever page the field
            // currently holds.
            nextPageNumber = params.key ?: nextPageNumber
            val response = api.fetchWishList(pageSize, nextPageNumber)
            val products = response.products.map { WishParser(it) }

            // Page 1 has no earlier page; page 3 gives prevKey 2.
            val prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1
            // Advances the tracked page and hands out the new page number
            val nextKey =
                if (response.totalPages == 0 || response.totalPages == nextPageNumber) {
                    null
                } else {
                    ++nextPageNumber
                }

            LoadResult.Page(products, prevKey, nextKey)
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, WishProduct>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Estimates the anchor's own page from a neighbour key: prevKey 2 gives 3, and a first
            // page with nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
