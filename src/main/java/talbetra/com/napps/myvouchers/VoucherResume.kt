package talbetra.com.napps.myvouchers

import androidx.annotation.Keep

/**
 * The list is mutable so later pages can be appended in place.
 */
@Keep
data class VoucherResume(
    val balance : Int = -1,

    val waitingBalance : Int = -1,

    val vouchers : MutableList<VoucherHistory> = mutableListOf()

)
