/*
 * Calls the refresh-token endpoint and turns the outcome into a pair of callback id and JSON for
 * the web view. A successful response becomes user JSON built from the new access token and the
 * config's trackId. A failure is mapped by failurePair into error JSON. Every result goes through
 * validateResult, which throws instead of returning when the pair is unusable.
 */
package app.webview2

import com.example.feature_webview.model.WebViewMessageRequest
import app.webview.messages.ErrorResponseSerializer
import app.webview.messages.UserDataSerializer
import app.network.ApiException
import app.network.HttpErrorException
import app.config.AppConfig
import talbetra.com.napps.model.api.HttpStatus
import talbetra.com.napps.network.api.model.RefreshFreedomTokenRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class RefreshTokenRepositoryImpl(
    private val service: ServicesRetrofit,
    private val webViewServiceRepository: AppConfig,
): TokenRefresher {

    override suspend fun refreshToken(
        refreshToken: String,
        request: WebViewMessageRequest
    ): Pair<String, String> {
        // Any failure here but a cancellation, including a throw from the inner validateResult, is
        // caught and turned into an error pair.
        val result = runCatching {
            // A null accessToken in the response becomes an empty string inside the user JSON.
            val response = service.refreshFreedomToken(RefreshFreedomTokenRequest(refreshToken))
            val pair = Pair(
                request.callbackId,
                UserDataSerializer.toUserJson(
                    accessToken = response.accessToken.orEmpty(),
                    trackId = webViewServiceRepository.trackId()
                )
            )
           validateResult(pair, request)
        }.getOrElse { if (it is CancellationException) throw it; failurePair(it, request) }
            .let { validateResult(it, request) }
        return result
    }

    private fun failurePair(
        throwable: Throwable,
        request: WebViewMessageRequest
    ): Pair<String, String> {
        // Only Retrofit's HttpException is translated; every other throwable, including the two
        // validation exceptions, reaches the branches below unchanged.
        val exception = when (throwable) {
            is HttpException -> {
                // A 401 is singled out; every other HTTP status keeps its code and message in
                // ApiException.
                if (throwable.code() == HttpStatus.UNAUTHORIZED)
                    HttpErrorException()
                else
                    ApiException(
                        throwable.code(),
                        throwable.message()
                    )
            }
            else -> {
                throwable
            }
        }
        val callbackId = request.callbackId
        // Example: a 401 gives ("",""), an HTTP 500 gives the callback id with code 500 and its
        // message, and an IOException gives code 666 with its message.
        val pairError = when (exception) {
            is HttpErrorException -> {
                // Both parts are blank, so the outer validateResult rejects it with
                // InvalidTokenException thrown to the caller.
                Pair("","")
            }
            is ApiException -> {
                Pair(
                    callbackId,
                    ErrorResponseSerializer.toErrorJson(
                        msg = "resquest refresh token error",
                        code = exception.statusCode,
                        errorMessage = exception.errorMessage.orEmpty(),
                        type = "ERROR"
                    )
                )
            }
            else -> {
                // A TokenPairException carries no message, so its errorMessage here is empty; an
                // InvalidTokenException gives "invalid token".
                Pair(
                    callbackId,
                    ErrorResponseSerializer.toErrorJson(
                        msg = "resquest refresh token error",
                        code = 666,
                        errorMessage = exception.message.orEmpty(),
                        type = "ERROR"
                    )
                )
            }
        }
        return pairError
    }

    /**
     * The blank check runs first, so ("", "uuid") throws InvalidTokenException, ("cb1", "{}")
     * throws TokenPairException holding that pair, and only a non-blank id with "uuid" in the
     * payload is returned unchanged.
     */
    fun validateResult(
        result: Pair<String, String>,
        request: WebViewMessageRequest
    ): Pair<String, String> {
        val error = when {
            result.first.isBlank() -> {
                throw InvalidTokenException("invalid token", request)
            }
            !result.second.contains("uuid") -> throw TokenPairException(result)
            else -> result
        }
        return error
    }
}
