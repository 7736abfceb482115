/*
 * Builds a new list in which each related product's name, category, subCategory and brand are
 * normalized.
 */
@file:JvmName("LorneRelRelatedProductKt")

package com.zenmero.ads.domain.model.external

import com.zenmero.ads.util.normalize

/**
 * sku is copied unchanged, and a null name stays null because of the safe call.
 */
fun List<LorneRelRelatedProduct>.normalize() = map{
    LorneRelRelatedProduct(
        sku = it.sku,
        name = it.name?.normalize(),
        category = it.category.normalize(),
        subCategory = it.subCategory.normalize(),
        brand = it.brand.normalize()
    )
}
