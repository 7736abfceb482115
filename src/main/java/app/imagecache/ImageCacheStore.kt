package app.imagecache

import android.content.SharedPreferences
import talbetra.com.napps.localdatasource.imagecache.ImageCacheRepository

/**
 * Keeps the image cache's last update time in the app's shared preferences.
 */
class ImageCacheStore(private val sharedPreferences: SharedPreferences) : ImageCacheRepository {

    override fun getLastUpdateTime(): Long = sharedPreferences.getLong(KEY_LAST_UPDATE, 0L)

    override fun setLastUpdateTime(time: Long) {
        sharedPreferences.edit().putLong(KEY_LAST_UPDATE, time).apply()
    }

    private companion object {
        const val KEY_LAST_UPDATE = "imageCacheLastUpdate"
    }
}
