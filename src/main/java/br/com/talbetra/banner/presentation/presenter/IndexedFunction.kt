package br.com.talbetra.banner.presentation.presenter

import br.com.talbetra.productlist.model.SearchResult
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
  override fun apply(t: Any): Any {
    // Up to 10 the result is returned as the mapper gives it; a null result fails.
    // From 11 on, the result is cast to the type that subscription expects. A wrong type or a null
    // result fails the cast, and RxJava delivers that exception to the subscriber's error path.
    return when (index) {
      0 -> function.invoke(t)!!
      1 -> function.invoke(t)!!
      2 -> function.invoke(t)!!
      3 -> function.invoke(t)!!
      4 -> function.invoke(t)!!
      5 -> function.invoke(t)!!
      6 -> function.invoke(t)!!
      7 -> function.invoke(t)!!
      8 -> function.invoke(t)!!
      9 -> function.invoke(t)!!
      10 -> function.invoke(t)!!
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
