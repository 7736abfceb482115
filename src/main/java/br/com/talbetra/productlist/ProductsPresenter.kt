/*
 * Loads a seller's product list and fills in per-item prices and stamps for the view.
 * fetchProducts runs an RxJava chain: it fetches search results, stores them as item view models,
 * works out free shipping for the user's current postal code, merges that back, maps to list
 * models and hands them to the view. getProductPriceBySeller runs on a coroutine per item, turns
 * the returned stamps into five stamp slots and then calls back on the main thread. The stored
 * item list is the shared state: it is set during loading and read by analytics lookups and error
 * recovery, and unBind disposes the Rx subscriptions.
 */
package br.com.talbetra.productlist

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.domain.product.GetProductPriceBySellerUseCase
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.productlist.analytics.ProductAnalyticData
import br.com.talbetra.productlist.analytics.ProductAnalyticsFromProductItemViewModel
import br.com.talbetra.productlist.freeshipping.usecase.GetFreeShippingProductsUseCase
import br.com.talbetra.productlist.freeshipping.usecase.UpdateProductsFreeShippingUseCase
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.productlist.model.ProductModelMapper
import br.com.talbetra.productlist.model.SearchResultFromResponse
import br.com.talbetra.productlist.model.Stamp
import br.com.talbetra.productlist.stamp.PromotionalStamp
import br.com.talbetra.productlist.stamp.SeasonalStamp
import br.com.talbetra.productlist.stamp.SkuCouponStamp
import br.com.talbetra.productlist.usecase.GetFirstValidStampForTypeUseCase
import br.com.talbetra.productlist.usecase.GetProductLstUseCase
import br.com.talbetra.productlist.usecase.GetStampConfigUseCase
import br.com.talbetra.productlist.usecase.HandleExceptionForProductListUseCase
import br.com.talbetra.productlist.usecase.ProductsForFreeShippingUseCase
import br.com.talbetra.uicomponents.productlist.LogisticStamp
import br.com.talbetra.uicomponents.productlist.ProductListModel
import br.com.talbetra.uicomponents.productlist.ProductListStamp
import br.com.talbetra.uicomponents.productlist.StampProduct
import br.com.talbetra.uicomponents.productlist.StampProductHighlight
import br.com.talbetra.user.UserRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductsPresenter(
    private val view: ProductsContract.View,
    private val userRepository: UserRepository,
    private val toggleRepository: ToggleRepository,
    private val getProductsUseCase: GetProductLstUseCase,
    private val getFreeShippingProductsUseCase: GetFreeShippingProductsUseCase,
    private val updateProductsFreeShippingUseCase: UpdateProductsFreeShippingUseCase,
    private val handleExceptionForProductListUseCase: HandleExceptionForProductListUseCase,
    private val productsForFreeShippingUseCase: ProductsForFreeShippingUseCase,
    private val productModelMapper: ProductModelMapper,
    private val getPaymentPromoTypeUseCase: GetPaymentPromoTypeUseCase,
    private val getProductPriceBySellerUseCase: GetProductPriceBySellerUseCase,
    private val getFirstValidStampForTypeUseCase: GetFirstValidStampForTypeUseCase,
    private val getStampConfigUseCase: GetStampConfigUseCase,
    private val schedulerStrategies: SchedulerStrategies,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ProductsContract.Presenter {
    /**
     * Last loaded items, replaced on each load inside fetchProducts. It stays empty until a
     * response arrives, so analytics lookups return default data before then.
     */
    private var listProductItemViewModel: List<ProductItemViewModel> = emptyList()
    /**
     * Holds every fetchProducts subscription so unBind can drop them together; RxJava's
     * CompositeDisposable disposes anything added after it has been disposed.
     */
    private val disposables = CompositeDisposable()
    /**
     * Wraps a value that is already computed, so plain results can be returned from flatMap steps.
     */
    private fun <T>T.asSingle(): Single<T> {
        return Single.just(this)
    }

    /**
     * The first stamp typed "LOGISTIC" wins; with two such stamps only the earlier one is used,
     * and with none a default LogisticStamp is returned.
     */
    private fun logisticStamp(list: List<Stamp>): LogisticStamp {
        val default = LogisticStamp()
        return list.firstOrNull { it.type == "LOGISTIC" }?.run {
            LogisticStamp(imageUrl, visible)
        } ?: default
    }

    private fun productStamp(list: List<Stamp>): StampProduct {
        val default = StampProduct()
        return list.firstOrNull { it.type == "PRODUCT" }?.run {
            StampProduct(imageUrl, visible)
        } ?: default
    }

    private fun productStampHighlight(list: List<Stamp>): StampProductHighlight {
        val default = StampProductHighlight()
        return list.firstOrNull { it.type == "PRODUCT_HIGHLIGHT" }?.run {
            StampProductHighlight(imageUrl, visible)
        } ?: default
    }

    private fun promotionalStamp(list: List<Stamp>): ProductListStamp {
        // Which stamp counts as valid is left to the use case; its config type picks the result: a
        // PromotionalStamp gives its name with false, a SkuCouponStamp gives its discount with
        // true, anything else an empty stamp.
        val stamp = getFirstValidStampForTypeUseCase.execute(list, "PROMOTIONAL")
        return when(val config = getStampConfigUseCase.execute(stamp)){
           is PromotionalStamp -> ProductListStamp(config.stampName, false)
            is SkuCouponStamp ->  ProductListStamp(config.discount, true)
            else -> ProductListStamp()
        }
    }

    private fun seasonalStamp(list: List<Stamp>): String {
        // A SeasonalStamp with a null imageUrl, or any other config, yields an empty string.
        val stamp = getFirstValidStampForTypeUseCase.execute(list, "CLIENT_SEGMENTATION")
        return when(val config= getStampConfigUseCase.execute(stamp)){
            is SeasonalStamp -> config.imageUrl ?: ""
            else -> ""
        }
    }

    private fun toListModel(list: List<ProductItemViewModel>) =
        list.map { productModelMapper.productListModelFromProductItemViewModel(it) }

    /**
     * Matches on the item code; an unknown sku, or a call before any load, yields empty analytic
     * data.
     */
    override fun analyticsDataForProduct(sku: String): ProductAnalyticData {
        listProductItemViewModel.firstOrNull {
            it.code == sku
        }?.let {
            return ProductAnalyticsFromProductItemViewModel(it) ?: ProductAnalyticData()
        }
        return ProductAnalyticData()
    }

    /**
     * Builds the seller search URL for the given page and reuses the URL-based load.
     */
    override fun fetchProducts(sellerId: Int, page: Int) {
        this.fetchProducts(SearchUrl.forSeller(sellerId, page))
    }

    override fun getProductPriceBySeller(
        itemViewModel: ProductListModel,
        sellerId: Int,
        callback: () -> Unit
    ) {
        // A new scope is made per call and is not tracked, so unBind does not cancel these
        // requests.
        CoroutineScope(dispatcher).launch {
            val domain = getProductPriceBySellerUseCase.invoke(itemViewModel.code, sellerId)
             // A null result leaves the item untouched, but the callback below still runs.
             domain?.let {
                 itemViewModel.addProductPrice(it)
                 // Null fields become empty strings or false, and a null stamp list becomes empty,
                 // so every slot below then falls back to its default.
                 val listItem = it.stamps?.map {
                     Stamp(
                         name = it.name?:"",
                         visible = it.visible?:false,
                         interactive = it.interactive?:false,
                         type = it.type?:"",
                         imageUrl = it.imageUrl?:"",
                         description = it.description?:""
                     )
                 }?: emptyList()

                 itemViewModel.addStamps(seasonalStamp(listItem),
                     promotionalStamp(listItem),
                     productStamp(listItem),
                     logisticStamp(listItem),
                     productStampHighlight(listItem))

            }

            // The callback is switched to the main dispatcher so it can update the UI after the IO
            // work.
            withContext(Dispatchers.Main){
                callback()
            }

        }

    }

    // What a failed list load falls back to: the stored list as the exception handler returns it.
    fun recoverProductList(error: Throwable) = handleExceptionForProductListUseCase.execute(error, listProductItemViewModel)

    override fun unBind() {
        disposables.dispose()
    }

    override fun fetchProducts(url: String) {
        disposables.add(getProductsUseCase.execute(url)
            .flatMap { response ->
                listProductItemViewModel = SearchResultFromResponse(
                    response, toggleRepository,
                    getPaymentPromoTypeUseCase
                ).productItemViewModel
                listProductItemViewModel.asSingle()
            }
            .flatMap { productsForFreeShippingUseCase.execute(it).asSingle() }
            .flatMap { getFreeShippingProductsUseCase.execute(userRepository.currentPostalCode, it) }
            .flatMap {
                // Free-shipping results are applied to the stored full list, not to the filtered
                // list passed down the chain.
                updateProductsFreeShippingUseCase.execute(listProductItemViewModel, it).asSingle()
            }
            .onErrorReturn {
                // Any upstream failure is turned into a list here, so the view's error path is
                // reached only if the handler, the mapping or scheduling fails.
                handleExceptionForProductListUseCase.execute(
                    it,
                    listProductItemViewModel
                )
            }
            .map { toListModel(it) }
            .compose(schedulerStrategies::applyScheduler)
            .subscribe({
                // Receives list models already mapped for display.
                view.showProducts(it)
            }, {
                // Called only for errors that escape the onErrorReturn recovery above.
                view.errorLoadingProducts()
            })
        )
    }
}
