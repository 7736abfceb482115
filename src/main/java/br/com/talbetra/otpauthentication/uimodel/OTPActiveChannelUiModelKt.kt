/*
 * Converts a nullable list of domain channels to UI models; null yields an empty list, and unknown
 * or missing channels become OTHER.
 */
@file:JvmName("OTPActiveChannelUiModelKt")

package br.com.talbetra.otpauthentication.uimodel

import br.com.talbetra.model.domain.otpauthentication.OTPActiveChannelDomain

fun List<OTPActiveChannelDomain>?.transformToOTPActiveChannelUiModel() = this?.map {
    OTPActiveChannelUiModel(
        channel = OTPChannel.from(it.channel ?: ""),
        template = it.template ?: ""
    )
} ?: emptyList()
