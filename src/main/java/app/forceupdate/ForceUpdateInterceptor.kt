package app.forceupdate

import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import talbetra.com.napps.network.api.model.response.ForceUpdateResponse
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Interceptor responsible for detecting whether a force update is necessary.
 * When the server responds with HTTP code 451, the PublishSubject of [ForceUpdateResponse] will
 * emit the response so the observers can react to the update.
 */
internal class ForceUpdateInterceptor : Interceptor {

    @Suppress("TooGenericExceptionCaught")
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Responses with any other status pass through untouched.
        if (response.code == 451) {
            try {
                Timber.d("Force update detected")
                // peekBody() reads a copy of the body, so the response returned below
                // still carries an unread body.
                val forceUpdateRequired = Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), ForceUpdateResponse::class.java)
                forceUpdateSubject.onNext(forceUpdateRequired)
            } catch (exception: Exception) {
                Timber.e("Force update error $exception")
            } finally {
                Timber.d("Dispatching force update")
                // The shared subject is never terminated here, so every later 451 still
                // reaches observers.
            }
        }
        return response
    }

    companion object {
        @JvmField
        val forceUpdateSubject: PublishSubject<ForceUpdateResponse> = PublishSubject.create<ForceUpdateResponse>()
    }
}
