/*
 * Declares the checkout action; it takes LorneRelRepository.checkout's parameters but returns Unit
 * instead of a Response.
 */
package com.zenmero.ads.domain.usecases.interfaces

import com.zenmero.ads.domain.model.external.LorneRelOrderDetail

interface CheckoutUseCase {
    suspend operator fun invoke(
        productSku: String,
        orderDetail: LorneRelOrderDetail,
        idSku: String,
        idSeller: String,
        userId: String
    )
}
