/*
 * Reads and writes tracking identifiers; getters return non-null strings, so implementations must
 * supply a value when nothing is stored.
 */
package app.tracking

interface TrackingPrefs {
    fun setTrackId(trackId: String)
    fun setUuid(UUID: String)
    fun setNordaLiaUtmSource(source: String)

    fun getUuid(): String
    fun getTrackId(): String

    fun getWebsiteUrl(): String

    fun saveAnonymousUUID(anonymousUUID: String)
}
