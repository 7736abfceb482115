/*
 * Maps ImageResponse to Image, turning each null string or list field into an empty value.
 */
@file:JvmName("ImageKt")

package br.com.talbetra.exchanges.domain.model

import talbetra.com.napps.network.api.model.response.exchanges.ImageResponse

fun ImageResponse.transformTo() = Image(
    window = window.orEmpty(),
    showcase = showcase.orEmpty(),
    thumbs = thumbs ?: listOf(),
    zooms = zooms ?: listOf(),
    details = details ?: listOf(),
    enlargements = enlargements ?: listOf()
)
