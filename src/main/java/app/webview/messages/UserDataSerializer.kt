/*
 * Serializes the webview user data. The given access token and track id are joined with the uuid
 * stored in SharedPreferences into a UserDataResponse JSON string. Gson and SharedPreferences are
 * both resolved lazily from Koin on first use.
 */
package app.webview.messages

import android.content.SharedPreferences
import com.example.feature_webview.model.UserDataResponse
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object UserDataSerializer : KoinComponent {
    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Gson>()
    }

    private val sharedPreferences: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SharedPreferences>()
    }

    fun toUserJson(accessToken: String, trackId: String): String {
        // A missing uuid key or a stored null both leave uuid empty.
        val userIDValue = sharedPreferences.getString("uuid", "") ?: ""

        val responseObject = UserDataResponse(
            uuid = userIDValue,
            access_token = accessToken,
            trackId = trackId
        )

        return gson.toJson(responseObject)
    }
}
