@file:JvmName("LorneRelInstallmentsKt")

package com.zenmero.ads.data.remote.mapper

import com.zenmero.ads.data.remote.model.requests.InstallmentsRequest
import com.zenmero.ads.domain.model.external.LorneRelInstallments

/**
 * Values are copied unchanged. Java callers see this in LorneRelInstallmentsKt.
 */
internal fun InstallmentsRequest.toDomain(): LorneRelInstallments =
    LorneRelInstallments(numberOfInstallments = numberOfInstallments, amountInCents = amountInCents, fullAmountInCents = fullAmountInCents)
