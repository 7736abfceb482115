package talbetra.com.napps.repository

/**
 * Plain anonymous and customer UUIDs are stored separately.
 */
interface Repository {
    /**
     * It exposes server base url
     */
    fun getBaseUrl(): String

    fun clippingKey(): String

    fun gaTracking(): String

    // It exposes a get/set for the uuid
    fun uuid(): String
    fun saveUUID(uuid: String)

    fun saveAnonymousUUID(uuid: String)
    fun getAnonymousUUID(): String
    fun getAuthorization(): String

    //retrieve refresh token
    fun getRefreshToken(): String

    // exposes function to save access token
    fun saveAccessToken(accessToken: String?)

    // exposes function to save refresh token
    fun saveRefreshToken(accessToken: String?)

    fun getStore(): String

    fun versionApplication(): String

    fun getDeviceId(): String

    fun getUserAgent(): String
    fun getCampaign(): String
    fun getTrack(): String
    fun saveTrack(track: String)
}
