/*
 * Maps stamp responses to domain objects field by field; only the nested style goes through its
 * own mapper.
 */
@file:JvmName("StampDomainKt")

package br.com.talbetra.model.domain.stamp

import br.com.talbetra.model.response.stamp.StampResponse

/**
 * A null style stays null through the safe call.
 */
fun StampResponse.toDomain() = StampDomain(
    active = this.active,
    code = this.code,
    sellers = this.sellers,
    skus = this.skus,
    name = this.name,
    visible = this.visible,
    style = this.style?.toDomain(),
    priority = this.priority,
    description = this.description,
    imageUrl = this.imageUrl,
    type = this.type,
    interactive = this.interactive
)

/**
 * Keeps the order and size of the input list.
 */
fun List<StampResponse>.toDomain() = this.map { it.toDomain() }
