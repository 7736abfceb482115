/*
 * Wraps a Kotlin function as an RxJava Consumer, so each value passed to accept is handed to the
 * function and whatever it returns is dropped. The index chosen at construction only changes
 * whether CheckoutWebViewFragment.defaultValue is read first, which happens for 15 and 16. Unlike
 * ActionConsumer, indices outside 0 to 28 get no extra read and simply invoke the function.
 */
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
 * Neither field is validated, and the same index branch is taken on every accept call for this
 * instance.
 */
class FallbackConsumer(val function: Function1<@ParameterName(name = "it") Any?, Any?>,
    val index: Int) : Consumer<Any> {
  /**
   * A null value is forwarded to the function as null, and an exception thrown by the function is
   * not caught here.
   */
  override fun accept(it: Any?) {
    // Every index, including negative ones, calls the function, so an unknown index never
    // throws here.
    when (index) {
      0 -> function.invoke(it)
      1 -> function.invoke(it)
      2 -> function.invoke(it)
      3 -> function.invoke(it)
      4 -> function.invoke(it)
      5 -> function.invoke(it)
      6 -> function.invoke(it)
      7 -> function.invoke(it)
      8 -> function.invoke(it)
      9 -> function.invoke(it)
      10 -> function.invoke(it)
      11 -> function.invoke(it)
      12 -> function.invoke(it)
      13 -> function.invoke(it)
      14 -> function.invoke(it)
      15 -> {
        // Touches the fragment's static field before invoking the callback.
        CheckoutWebViewFragment.defaultValue
        function.invoke(it)
      }
      // This branch uses the same read-then-invoke order as index 15.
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
