package talbetra.com.napps.myvouchers

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every field has a default, so an instance builds from any subset of values.
 */
@Keep
data class VoucherHistory(
    val id: Long = 0,

    val creationDate: String = "",

    val voucherReason: String = "",

    val voucherCode: String = "",

    val voucherExpirationDate: String = "",

    val voucherValue: Int = 0,

    val rmaNumber: String = "",

    val status: String = ""

): Serializable
