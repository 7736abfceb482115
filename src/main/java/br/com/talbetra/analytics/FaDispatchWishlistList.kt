/*
 * Wraps a DispatchProductList as a callable action that, when invoked with a FirebaseLogger,
 * passes that list to dispatchWishlistList.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.firebase.model.DispatchProductList

class FaDispatchWishlistList(private val dispatchWishlistList: DispatchProductList) : Function1<FirebaseLogger, Unit> {
  override operator fun invoke(fa: FirebaseLogger) {
    fa.dispatchWishlistList(dispatchWishlistList)
  }
}
