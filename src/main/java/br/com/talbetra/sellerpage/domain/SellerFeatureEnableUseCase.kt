/*
 * Contract for a use case emitting one Boolean as an RxJava Single.
 */
package br.com.talbetra.sellerpage.domain

import io.reactivex.Single

interface SellerFeatureEnableUseCase {

    fun execute(): Single<Boolean>
}
