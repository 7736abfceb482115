/*
 * Sends an add-to-cart request through Services and exposes the result as an Observable.
 * CartErrorResponseHandler decides whether a failed call still yields a CartResponse parsed from
 * its error body.
 */
package app.cart2

import com.google.gson.Gson
import io.reactivex.Observable
import talbetra.com.napps.model.api.freedom.Services
import talbetra.com.napps.model.cart.AddToCartRequest
import talbetra.com.napps.model.cart.CartResponse

internal class AddToCartRepository(
        private val services: Services,
        private val gson: Gson
) : AddToCartSource {

    override fun addToCart(request: AddToCartRequest): Observable<CartResponse>  {
        return services.addToCart(request)
                .toObservable()
                .onErrorResumeNext(CartErrorResponseHandler(gson))
    }
}
