/*
 * Maps network response bodies into domain AllItemsBody values, one for each response, in the same
 * order.
 */
@file:JvmName("AllItemsBodyKt")

package br.com.talbetra.bravovel.domain.model

import talbetra.com.napps.network.api.model.response.bravovel.AllItemsBodyResponse

fun List<AllItemsBodyResponse>.transformTo() = map { it.transformTo() }

fun AllItemsBodyResponse.transformTo() = AllItemsBody(
    preferenceType = this.preferenceType.transformTo(),
    preferences = this.preferences?.map { it.transformTo() } ?: emptyList())
