/*
 * Supplies a timestamp that advances at most once per PROD_CACHE period, used as an image cache
 * key. cacheTime first refreshes the stored last-update time from TimeRepository when it is stale,
 * then returns the stored value.
 */
package br.com.talbetra.core.image

import talbetra.com.napps.localdatasource.imagecache.ImageCacheRepository
import talbetra.com.napps.localdatasource.time.TimeRepository

private const val DEBUG_CACHE = 1000 * 60 * 2
private const val PROD_CACHE = 1000 * 60 * 60 * 24

class ImageCacheManager(
    private val timeRepository: TimeRepository,
    private val imageCacheRepository: ImageCacheRepository
) {
    private val defaultCacheTime = PROD_CACHE

    private fun updateCacheIfNeeded() {
        val lastUpdate = imageCacheRepository.getLastUpdateTime()
        val currentTime = timeRepository.getCurrentTime()
        // Strictly greater: with lastUpdate 0, the value changes only at 86,400,001 ms or later.
        if (currentTime > lastUpdate + defaultCacheTime) {
            imageCacheRepository.setLastUpdateTime(currentTime)
        }
    }

    fun cacheTime(): Long {
        updateCacheIfNeeded()
        return imageCacheRepository.getLastUpdateTime()
    }
}
