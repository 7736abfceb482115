/*
 * Copies property response fields directly; because every argument is passed, a null in the
 * response replaces the constructor's defaults.
 */
@file:JvmName("StampPropertyDomainKt")

package br.com.talbetra.model.domain.stamp

import br.com.talbetra.model.response.stamp.StampPropertyResponse

fun StampPropertyResponse.toDomain() = StampPropertyDomain(
    background = this.background,
    color = this.color,
    borderColor = this.borderColor
)
