/*
 * Converts nullable stamp responses into Stamp values, replacing each missing field with an empty
 * string or false. It then chooses between a product's regular and Chaordic stamp lists.
 */
@file:JvmName("ProductItemViewModelFromResponseKt")

package br.com.talbetra.productlist.model

import br.com.talbetra.model.response.product.Product
import br.com.talbetra.model.response.stamp.StampResponse

// Falls back to the Chaordic stamps when the regular ones leave nothing to show.
fun Product.getStampFilter(): List<Stamp> =
    with(this) {
        // A stamp survives only with a non-empty name and visible set to true. If the Chaordic
        // list also yields nothing, the result is an empty list.
        val stampsFilter = stamps?.transformTo().filterStamp()
        if (stampsFilter.isNotEmpty()) stampsFilter
        else stampsChaordic?.transformTo().filterStamp()
    }

private fun List<Stamp>?.filterStamp(): List<Stamp> =
    this?.filter { it.name.isNotEmpty() && it.visible } ?: listOf()

fun StampResponse?.transformTo() = Stamp(
    name = this?.name ?: "",
    visible = this?.visible ?: false,
    type = this?.type ?: "",
    imageUrl = this?.imageUrl ?: "",
    description = this?.description ?: "",
    interactive = this?.interactive ?: false
)

/**
 * Null entries become stamps with an empty name and visible false, so filterStamp always drops
 * them.
 */
fun List<StampResponse?>?.transformTo(): List<Stamp> = this?.map { it.transformTo() } ?: listOf()
