/*
 * Implements Repository on top of the Prefs_ store and the app's string resources. Session values
 * (token type, access and refresh tokens, track id, UUIDs) are read from and written to prefs.
 * Fixed values such as the store id, tracking keys and user agent come from resources through the
 * context. getAuthorization joins the stored token type and access token into one header value.
 */
package talbetra.com.napps.core

import android.content.Context
import android.content.pm.PackageManager
import br.com.talbetra.core.util.CurrentCampaign
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import timber.log.Timber
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.repository.Repository

/**
 * Core
 * @param context     Nessessario uso de contexto em alguns pontos (R)
 * @param prefs       Prefs_ repository
 */
class RepositoryToNetwork(private val context: Context, private val prefs: Prefs_) : Repository {

    val typeToken: String
        get() = prefs.tokenType().get() as String

    fun getAccessToken(): String {
        return prefs.accessToken().get() as String
    }

    override fun getBaseUrl(): String {
            val currentEnvironment = prefs.currentEnvironmentBaseUrl()
            val baseUrl = currentEnvironment.getOr("")

            val baseUrlSource: Int

            if (TextUtils.isNullOrEmpty(baseUrl)) {

                baseUrlSource = R.string.server

            } else {

                baseUrlSource = R.string.server

            }
            return context.getString(baseUrlSource)
        }

    override fun getTrack(): String {
            val trackId = prefs.trackId()
            return trackId.getOr("")
        }

    override fun getStore(): String = context.getString(R.string.storeId)

    override fun getDeviceId(): String = CustomApplication.getFcmToken()

    override fun getCampaign(): String = CurrentCampaign.getInstance().currentCampaign

    override fun gaTracking(): String {
        return context.getString(R.string.ga_tracking)
    }

    override fun clippingKey(): String {
        return context.getString(R.string.clipping)
    }

    override fun versionApplication(): String {
        try {
            // Reads the version name of this app's own package; if the package lookup throws
            // NameNotFoundException, it logs the error and returns an empty string.
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            return ""
        }

    }

    override fun getUserAgent(): String {
            val userAgent = context.getString(R.string.user_agent)
            var result = ""
            // The trim removes every leading and trailing character at or below a space, which
            // covers whitespace and control characters.
            val appLabel = context.getString(R.string.app_label).trim { it <= ' ' }

            // A non-empty user_agent resource wins; otherwise the trimmed app label is used, and
            // if both are empty the result stays "". For example, user_agent "" and app_label "
            // Shop " give "Shop".
            if (TextUtils.isNullOrEmpty(userAgent)) {
                if (!TextUtils.isNullOrEmpty(appLabel)) {
                    result = appLabel
                }
            } else {
                result = userAgent
            }

            return result
        }

    override fun uuid(): String {
        return prefs.uuid().get() as String
    }

    /**
     * capitalize uppercases only the first character of the token type, so type "bearer" and token
     * "abc" give "Bearer abc".
     */
    override fun getAuthorization(): String = "${(prefs.tokenType().get() as String).capitalize()} ${prefs.accessToken().get()}"

    /**
     * Returns "" when no refresh token has been stored.
     */
    override fun getRefreshToken(): String = prefs.refreshToken().getOr("")

    override fun getAnonymousUUID(): String = prefs.anonymousUUID().get() as String

    override fun saveUUID(uuid: String) {
        prefs.uuid().put(uuid)
    }

    override fun saveTrack(trackId: String) {
        prefs.trackId().put(trackId)
    }

    override fun saveAnonymousUUID(anonymousUUID: String) {
        prefs.anonymousUUID().put(anonymousUUID)
    }

    override fun saveAccessToken(accessToken: String?) {
        // Null and empty tokens are ignored, so the stored token is kept; only a non-empty value
        // overwrites it.
        accessToken?.let { token -> token.ifEmpty { null }?.let { prefs.accessToken().put(it) } }
    }

    override fun saveRefreshToken(refreshToken: String?) {
        refreshToken?.let { token -> token.ifEmpty { null }?.let { prefs.refreshToken().put(it) } }
    }
}
