/*
 * Stores and returns one last-update timestamp as a Long, synchronously.
 */
package talbetra.com.napps.localdatasource.imagecache

interface ImageCacheRepository {
    fun getLastUpdateTime(): Long
    fun setLastUpdateTime(time: Long)
}
