/*
 * Backs TrackingPrefs with the Prefs_ store for track id, uuid, UTM source and anonymous UUID; the
 * Context is only used to read a string resource in getWebsiteUrl.
 */
package app.tracking

import android.content.Context
import com.shoestock.R
import talbetra.com.napps.model.database.Prefs_

class SharedTrackingPrefs(
    private val context: Context,
    private val prefs_: Prefs_
) : TrackingPrefs {

    override fun setTrackId(trackId: String) {
        prefs_.trackId().put(trackId)
    }

    override fun setUuid(UUID: String) {
        prefs_.uuid().put(UUID)
    }

    override fun setNordaLiaUtmSource(source: String) {
        prefs_.nordaLiaUtmSource().put(source)
    }

    override fun getUuid(): String {
        // With no stored uuid this yields an empty string instead of null.
        return prefs_.uuid().getOr("")
    }

    override fun getTrackId(): String {
        return prefs_.trackId().getOr("")
    }

    // Falls back to the website URL when no UTM source is stored, without the scheme.
    override fun getWebsiteUrl(): String {
        // The resource is read on every call, even when a stored source makes it unused.
        val companyId = context.getString(R.string.url_website)
        return prefs_.nordaLiaUtmSource().getOr(companyId).removePrefix("https://")
    }

    override fun saveAnonymousUUID(anonymousUUID: String) {
        prefs_.anonymousUUID().put(anonymousUUID)
    }

}
