/*
 * Parcelable related-product record where sku and name may be absent and default to null.
 */
package com.zenmero.ads.domain.model.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LorneRelRelatedProduct(
    val sku: String? = null,
    val name: String? = null,
    val category: String,
    val subCategory: String,
    val brand: String
) : Parcelable
