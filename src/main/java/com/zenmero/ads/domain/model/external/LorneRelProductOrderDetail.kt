/*
 * Parcelable order line holding a SKU, its quantity, a BigDecimal sale price and an optional
 * seller.
 */
package com.zenmero.ads.domain.model.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.math.BigDecimal

@Parcelize
data class LorneRelProductOrderDetail(
    val sellerId: String?,
    val sku: String,
    val quantity: Int,
    val salePriceInCurrency: BigDecimal
) : Parcelable
