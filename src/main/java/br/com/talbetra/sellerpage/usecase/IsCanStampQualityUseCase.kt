/*
 * Contract that maps a seller id to a deferred Boolean answer.
 */
package br.com.talbetra.sellerpage.usecase

import io.reactivex.Single

interface IsCanStampQualityUseCase {
    fun execute(sellerId: Int): Single<Boolean>
}
