package br.com.talbetra.banner.presentation.presenter

import br.com.talbetra.banner.presentations.presenter.SellerPageBannerPresenter
import br.com.talbetra.weltalor.repository.remote.WeltaLorRemoteRepositoryImpl
import br.com.talbetra.productlist.ProductsPresenter
import br.com.talbetra.productlist.model.SearchResult
import br.com.talbetra.remotedatasource.postalcode.PostalCodeRemoteDataSourceImpl
import br.com.talbetra.repository.postalcode.PostalCodeRepositoryImpl
import br.com.talbetra.sellerpage.data.SellerPageRepositoryImpl
import br.com.talbetra.sellerpage.presentation.presenter.SellerHeaderSimplePresenter
import br.com.talbetra.shipping.repository.ShippingRepositoryImp
import br.com.talbetra.wishlist.WishListRepositoryImpl
import checkout.webview.CheckoutWebViewFragment
import com.example.feature_webview.services.model.UpdateHeaderModel
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import productlist.dordetro.DiscountState

/**
 * This is the mapper counterpart of the consumers. The index picks either a static mapper or the
 * type the function's result is cast to.
 */
class IndexedFunction(
    val function: Function1<@ParameterName(name = "it") Any?, Any?>,
    val index: Int
) : Function<Any, Any> {
  override fun apply(t: Any?): Any {
    // From 11 on, the result is cast to the type that subscription expects. A wrong type or a null
    // result fails the cast, and RxJava delivers that exception to the subscriber's error path.
    return when (index) {
      0 -> BannerPresenter.mapToViewModels(function, t)
      1 -> SellerPageBannerPresenter.mapToStateViewOrError(function, t)
      2 -> WeltaLorRemoteRepositoryImpl.mapToVersion(function, t)
      3 -> ProductsPresenter.mapSearchResponse(function, t)
      4 -> PostalCodeRemoteDataSourceImpl.applyZipCodeMapper(function, t)
      5 -> PostalCodeRepositoryImpl.mapEligibleSkuList(function, t)
      6 -> SellerPageRepositoryImpl.mapSimpleResponse(function, t)
      7 -> SellerPageRepositoryImpl.mapBannerResponse(function, t)
      8 -> SellerHeaderSimplePresenter.mapToState(function, t)
      9 -> ShippingRepositoryImp.invokeMapper(function, t)
      10 -> WishListRepositoryImpl.applyLocalWishListMapping(function, t)
      11 -> function.invoke(t) as ObservableSource<*>
      12 -> {
        // Touches the fragment's static field before invoking the mapper.
        CheckoutWebViewFragment.defaultValue
        function.invoke(t) as UpdateHeaderModel
      }
      13 -> function.invoke(t) as ObservableSource<*>
      14 -> function.invoke(t) as List<*>
      15 -> function.invoke(t) as CompletableSource
      16 -> function.invoke(t) as List<*>
      17 -> function.invoke(t) as DiscountState
      // Index 19 and above, or any negative index, falls to the else branch and must return a
      // List.
      18 -> function.invoke(t) as SearchResult
      else -> function.invoke(t) as List<*>
    }
  }
}
