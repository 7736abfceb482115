/*
 * Use case contract where you set a seller id, then execute to emit a SellerPageSimple.
 */
package br.com.talbetra.sellerpage.domain

import br.com.talbetra.sellerpage.domain.model.SellerPageSimple

import io.reactivex.Single

interface SellerHeaderSimpleUseCase {

    fun setSellerId(sellerId: Int): SellerHeaderSimpleUseCase

    fun execute(): Single<SellerPageSimple>
}
