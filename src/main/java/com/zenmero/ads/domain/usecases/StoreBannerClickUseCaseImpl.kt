/*
 * Checks a banner click and forwards it to the tracking repository. A click is rejected when any
 * of sku, category, subCategory, brand or gender holds non-blank text, or when adType is not
 * BANNER. Otherwise those five fields are cleared and the event is stored, and any storage failure
 * is rethrown as TrackNotSavedException.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.exceptions.NullOrEmptyException
import com.zenmero.ads.domain.exceptions.TrackNotSavedException
import com.zenmero.ads.domain.exceptions.TypeMismatchException
import com.zenmero.ads.domain.interfaces.LorneRelTrackingRepository
import com.zenmero.ads.domain.model.external.LorneRelClickEvent
import com.zenmero.ads.domain.model.external.LorneRelProductType
import com.zenmero.ads.domain.usecases.interfaces.StoreClickEventUseCase

internal class StoreBannerClickUseCaseImpl(override val repository: LorneRelTrackingRepository) :
    StoreClickEventUseCase {

    override suspend operator fun invoke(event: LorneRelClickEvent) {
        // Product fields must be absent on banner clicks
        if (event.sku.isNullOrBlank().not()) throw NullOrEmptyException("sku")
        if (event.category.isNullOrBlank().not()) throw NullOrEmptyException("category")
        if (event.subCategory.isNullOrBlank().not())
            throw NullOrEmptyException("subCategory")
        if (event.brand.isNullOrBlank().not())
            throw NullOrEmptyException("brand")
        if (event.gender.isNullOrBlank().not())
            throw NullOrEmptyException("gender")
        // The type is checked after the product fields, so an event that fails both reports the
        // field error first.
        if (event.adType != LorneRelProductType.BANNER)
            throw TypeMismatchException("adType", LorneRelProductType.BANNER.toString())
        // Blank values such as "  " pass the checks above, and this copy turns them into null
        // before storage.
        val parsedEvent = event.copy(sku = null, category = null, subCategory = null, brand = null, gender = null)
        kotlin.runCatching { repository.storeClick(parsedEvent) }.onFailure { throw TrackNotSavedException() }
    }

}
