package br.com.talbetra.banner.presentation.presenter

import br.com.talbetra.banner.presentations.presenter.SellerPageBannerPresenter
import br.com.talbetra.cluster.presenter.ClusterPresenter
import br.com.talbetra.weltalor.presentation.presenter.WeltaLorPresenter
import br.com.talbetra.weltalor.repository.WeltaLorRepositoryImpl
import br.com.talbetra.login.auth.domain.MakeLoginUseCaseImpl
import br.com.talbetra.postalcode.update.UpdatePostalCodePresenter
import br.com.talbetra.bravovel.BravoVelPresenter
import br.com.talbetra.bravovel.BravoVelTutorialPresenter
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager
import br.com.talbetra.wishlist.add.WishListAddPresenterImpl
import checkout.webview.CheckoutWebViewFragment
import io.reactivex.functions.Consumer

/**
 * This has the same dispatch shape as ActionConsumer but its own index table. Index 0 here means
 * onBannersLoaded, not onBannerError.
 */
class FallbackConsumer(val function: Function1<@ParameterName(name = "it") Any?, Any?>,
    val index: Int) : Consumer<Any> {
  override fun accept(it: Any?) {
    // Only 0 to 12 go through helpers. Any other index, including negative ones, calls the
    // function directly, so an unknown index never throws here and no helper runs.
    when (index) {
      0 -> BannerPresenter.onBannersLoaded(function, it)
      1 -> SellerPageBannerPresenter.invokeConsumer(function, it)
      2 -> ClusterPresenter.handleSuccess(function, it)
      3 -> WeltaLorPresenter.acceptRemoteVersionResult(function, it)
      4 -> WeltaLorPresenter.acceptSavedVersionCode(function, it)
      5 -> WeltaLorPresenter.acceptLocalData(function, it)
      6 -> WeltaLorRepositoryImpl.consumeVersionCodeResult(function, it)
      7 -> MakeLoginUseCaseImpl.invokeSuccessCallback(function, it)
      8 -> UpdatePostalCodePresenter.invokeFetchZipCodeSuccess(function, it)
      9 -> BravoVelPresenter.consumeError(function, it)
      10 -> BravoVelTutorialPresenter.consumeError(function, it)
      11 -> VirtualDressingRoomManager.notifyProductIdError(function, it)
      12 -> WishListAddPresenterImpl.invokeAddCallback(function, it)
      13 -> function.invoke(it)
      14 -> function.invoke(it)
      15 -> {
        // Touches the fragment's static field before invoking the callback.
        CheckoutWebViewFragment.defaultValue
        function.invoke(it)
      }
      // Same as 15: the static field is read and dropped, then the callback is invoked.
      16 -> {
        CheckoutWebViewFragment.defaultValue
        function.invoke(it)
      }
      17 -> function.invoke(it)
      18 -> function.invoke(it)
      19 -> function.invoke(it)
      20 -> function.invoke(it)
      21 -> function.invoke(it)
      22 -> function.invoke(it)
      23 -> function.invoke(it)
      24 -> function.invoke(it)
      25 -> function.invoke(it)
      26 -> function.invoke(it)
      27 -> function.invoke(it)
      28 -> function.invoke(it)
      else -> function.invoke(it)
    }
  }
}
