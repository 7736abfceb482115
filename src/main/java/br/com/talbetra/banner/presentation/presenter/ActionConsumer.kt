/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer, so each accepted value goes to
 * the function and the function's result is dropped. The index fixed at construction only decides
 * whether a static value is read first. Indices 15 and 16 read
 * CheckoutWebViewFragment.defaultValue, and any index outside 0 to 28 reads
 * MoreWebviewFragment.initialValue.
 */
package br.com.talbetra.banner.presentation.presenter

import br.com.talbetra.cluster.ClusterManager
import br.com.talbetra.feature_report_review.presentation.ReportReviewPresenter
import br.com.talbetra.weltalor.presentation.presenter.WeltaLorPresenter
import br.com.talbetra.login.auth.domain.MakeLoginUseCaseImpl
import br.com.talbetra.otpauthentication.presenter.OTPAuthenticationPresenter
import br.com.talbetra.postalcode.update.UpdatePostalCodePresenter
import br.com.talbetra.bravovel.BravoVelPresenter
import br.com.talbetra.bravovel.BravoVelTutorialPresenter
import br.com.talbetra.sellerpage.data.SellerPageRepositoryImpl
import br.com.talbetra.sellerpage.presentation.presenter.SellerHeaderSimplePresenter
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager
import br.com.talbetra.wishlist.WishListRepositoryImpl
import br.com.talbetra.wishlist.add.WishListAddPresenterImpl
import checkout.webview.CheckoutWebViewFragment
import io.reactivex.functions.Consumer
import talbetra.com.napps.more.MoreWebviewFragment

/**
 * Neither field is validated, so any Int index is accepted. The same branch is taken on every
 * accept call for this instance.
 */
class ActionConsumer(
    val function: Function1<@ParameterName(name = "w") Any?, Any?>,
    val index: Int
) : Consumer<Any> {
  /**
   * A null value is passed to the function as null. Any exception the function throws is not
   * caught here and reaches whoever called accept.
   */
  override fun accept(w: Any?) {
    // Every index calls the function with the value.
    when (index) {
      0 -> function.invoke(w)
      1 -> function.invoke(w)
      2 -> function.invoke(w)
      3 -> function.invoke(w)
      4 -> function.invoke(w)
      5 -> function.invoke(w)
      6 -> function.invoke(w)
      7 -> function.invoke(w)
      8 -> function.invoke(w)
      9 -> function.invoke(w)
      10 -> function.invoke(w)
      11 -> function.invoke(w)
      12 -> function.invoke(w)
      13 -> function.invoke(w)
      14 -> function.invoke(w)
      15 -> {
        // Touches the fragment's static field before invoking the callback.
        CheckoutWebViewFragment.defaultValue
        function.invoke(w)
      }
      16 -> {
        CheckoutWebViewFragment.defaultValue
        function.invoke(w)
      }
      17 -> function.invoke(w)
      18 -> function.invoke(w)
      19 -> function.invoke(w)
      20 -> function.invoke(w)
      21 -> function.invoke(w)
      22 -> function.invoke(w)
      23 -> function.invoke(w)
      24 -> function.invoke(w)
      25 -> function.invoke(w)
      26 -> function.invoke(w)
      27 -> function.invoke(w)
      28 -> function.invoke(w)
      else -> {
        // Any index not listed, for example 29 or -1, lands here. MoreWebviewFragment.initialValue
        // is read and its value discarded, then the function runs as in the other branches.
        MoreWebviewFragment.initialValue
        function.invoke(w)
      }
    }
  }
}
