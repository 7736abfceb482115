/*
 * Holds a Parcelable installment plan: a count of installments and two BigDecimal amounts in
 * cents.
 */
package com.zenmero.ads.data.remote.model.requests

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstallmentsRequest(
    val numberOfInstallments: Int,

    val amountInCents: BigDecimal,

    val fullAmountInCents: BigDecimal
) : Parcelable
