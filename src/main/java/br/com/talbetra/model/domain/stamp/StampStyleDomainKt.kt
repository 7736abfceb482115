/*
 * Maps a style response to its domain form and converts the nested properties with their own
 * mapper.
 */
@file:JvmName("StampStyleDomainKt")

package br.com.talbetra.model.domain.stamp

import br.com.talbetra.model.response.stamp.StampStyleResponse

fun StampStyleResponse.toDomain() = StampStyleDomain(
    name = this.name,
    properties = this.properties.toDomain()
)
