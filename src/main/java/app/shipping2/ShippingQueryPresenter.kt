/*
 * Presenter contract for the shipping query: attachView returns the presenter for chaining,
 * queryShipping yields an RxJava 1 Observable, and the callback may be null.
 */
package app.shipping2

import br.com.talbetra.shipping.model.Shipping
import rx.Observable

internal interface ShippingQueryPresenter {

    fun attachView(view: ShippingQueryViewContract): ShippingQueryPresenter

    fun queryShipping(zipCode: String, maskZipCode: String, zipCodeLength: Int, shipping: Shipping, isRequested: Boolean): Observable<String>

    fun clear()

    fun executeWhenReady(callback: (() -> Unit)?)

}
