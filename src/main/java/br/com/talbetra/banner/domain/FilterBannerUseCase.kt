/*
 * Contract for turning banner input data into a stream of domain banner lists.
 */
package br.com.talbetra.banner.domain

import br.com.talbetra.banner.domain.model.BannerData
import br.com.talbetra.banner.domain.model.BannerDomain

import io.reactivex.Observable

interface FilterBannerUseCase {
    fun execute(input: BannerData): Observable<List<BannerDomain>>
}
