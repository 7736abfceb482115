/*
 * Immutable product description with seven text fields that Android can pass between components as
 * a Parcelable.
 */
package com.zenmero.ads.domain.model.external

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LorneRelProductDetail(
    val sku: String,
    val name: String,
    val sellerId: String,
    val category: String,
    val subCategory: String,
    val brand: String,
    val gender: String
) : Parcelable
