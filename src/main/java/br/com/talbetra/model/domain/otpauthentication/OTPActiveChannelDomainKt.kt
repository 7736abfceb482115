/*
 * Converts a nullable list of nullable channel responses into domain channel entries.
 */
@file:JvmName("OTPActiveChannelDomainKt")

package br.com.talbetra.model.domain.otpauthentication

import br.com.talbetra.model.response.otpauthentication.OTPActiveChannelResponse

fun List<OTPActiveChannelResponse?>?.transformToOTPActiveChannelDomain(): List<OTPActiveChannelDomain> {
    // A null list gives an empty list, and null elements give entries with both fields null.
    return this?.map {
        OTPActiveChannelDomain(
            channel = it?.channel,
            template = it?.template
        )
    } ?: listOf()
}
