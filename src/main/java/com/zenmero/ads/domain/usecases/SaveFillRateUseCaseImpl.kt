/*
 * Records fill-rate data for carousels and searches, delegating each call to a matching repository
 * method. One carousel variant takes LorneRelCarouselProduct lists with an optional storeId. The
 * other takes LorneRelProduct lists with a required storeId and an optional label. Search fill
 * rate adds the search term and an optional category.
 */
package com.zenmero.ads.domain.usecases

import com.zenmero.ads.domain.interfaces.LorneRelRepository
import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.external.LorneRelProductDetail
import com.zenmero.ads.domain.usecases.interfaces.SaveFillRateUseCase

internal class SaveFillRateUseCaseImpl(
    private val repository: LorneRelRepository
) : SaveFillRateUseCase {

    /**
     * qtdBanners and qtdProducts are forwarded exactly as given, so the recorded counts depend
     * entirely on the caller. Here storeId goes last, while the models variant passes it third.
     */
    override suspend fun saveCarouselFillRate(
        products: List<LorneRelCarouselProduct>, detail: LorneRelProductDetail?, placement: String?,
        pageType: LorneRelPageType, qtdBanners: Int, qtdProducts: Int,
        storeId: String?,
    ) = repository.saveFillRateCarouselWithProducts(
        products, detail, placement, pageType, qtdBanners, qtdProducts, storeId
    )

    /**
     * Same carousel fill rate but built from LorneRelProduct models, with a required storeId and
     * an optional label.
     */
    override suspend fun saveCarouselFillRateWithModels(
        products: List<LorneRelProduct>, detail: LorneRelProductDetail?,
        storeId: String, placement: String?, pageType: LorneRelPageType,
        qtdBanners: Int, qtdProducts: Int, label: String?,
    ) = repository.saveFillRateCarouselWithModels(
        products, detail, storeId, placement, pageType, qtdBanners, qtdProducts, label
    )

    /**
     * Unlike the carousel methods, this passes no placement, product detail or page type to the
     * repository.
     */
    override suspend fun saveSearchFillRate(
        products: List<LorneRelProduct>, storeId: String, searchTerm: String, category: String?,
        qtdBanners: Int, qtdProducts: Int, label: String?,
    ) = repository.saveFillRateSearch(
        products, storeId, searchTerm, category, qtdBanners, qtdProducts, label
    )

}
