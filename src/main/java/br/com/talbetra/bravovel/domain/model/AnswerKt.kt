/*
 * Converts network answers into domain Answer values in the same order.
 */
@file:JvmName("AnswerKt")

package br.com.talbetra.bravovel.domain.model

import talbetra.com.napps.network.api.model.response.bravovel.AnswerResponse

fun List<AnswerResponse>.transformTo() = map { it.transformTo() }

/**
 * Each missing field gets a default, an empty string or 0 for code, so an Answer never holds
 * nulls.
 */
fun AnswerResponse.transformTo() = Answer(
    id = this.id ?: "",
    code = this.code ?: 0,
    name = this.name ?: "",
    image = this.image ?: "",
    value = this.value ?: "",
    type = this.type ?: ""
)
