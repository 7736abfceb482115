/*
 * Maps a failed cart call back into the stream. An HTTP 422 becomes a CartResponse read from the
 * error body with Gson, and every other error is passed on unchanged.
 */
package app.cart2

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.functions.Function
import talbetra.com.napps.model.cart.CartResponse
import retrofit2.HttpException

internal class CartErrorResponseHandler(
        private val gson: Gson
) : Function<Throwable, Observable<CartResponse>> {

    override fun apply(error: Throwable): Observable<CartResponse> {
        if (error is HttpException) {
            try {
                // 422 carries a cart response in the error body
                if (error.code() == 422) {
                    return Observable.just(
                            gson.fromJson(
                                    error.response()?.errorBody()?.string(),
                                    CartResponse::class.java))

                } else {
                    return Observable.error(error)
                }

            } catch (e: Exception) {
                // Reading or parsing the error body can throw, and that exception then replaces
                // the original HTTP error downstream.
                return Observable.error(e)
            }
        }
        return Observable.error(error)
    }
}
