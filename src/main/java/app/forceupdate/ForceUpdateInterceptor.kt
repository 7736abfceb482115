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
                // string() reads the one-shot body to the end, so the response returned below
                // carries an already consumed body.
                val forceUpdateRequired = Gson().fromJson(response.body?.string(), ForceUpdateResponse::class.java)
                forceUpdateSubject.onNext(forceUpdateRequired)
            } catch (exception: Exception) {
                Timber.e("Force update error $exception")
                forceUpdateSubject.onError(exception)
            } finally {
                Timber.d("Dispatching force update")
                // This runs after onError too. Once terminated, the shared subject ignores every
                // later call, so only the first 451 reaches observers.
                forceUpdateSubject.onComplete()
            }
        }
        return response
    }

    companion object {
        @JvmField
        val forceUpdateSubject: PublishSubject<ForceUpdateResponse> = PublishSubject.create<ForceUpdateResponse>()
    }
}
