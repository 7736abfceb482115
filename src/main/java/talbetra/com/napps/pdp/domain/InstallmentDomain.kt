/*
 * Serializable amount in cents with an installment count, both defaulting to zero.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Its fields are var, so unlike its sibling types an instance can be changed after creation.
 */
@Keep
data class InstallmentDomain(
    var amountInCents: Int = 0,
    var numberOfInstallments: Int = 0
) : Serializable
