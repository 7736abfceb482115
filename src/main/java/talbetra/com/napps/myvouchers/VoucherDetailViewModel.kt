/*
 * The closed set of blocks that VoucherDetailMapper produces and VoucherDetailsView.renderVoucher
 * receives, so a when over them can be exhaustive. Status blocks carry a string resource for their
 * title, while Credit and Debit carry one movement's data.
 */
package talbetra.com.napps.myvouchers

import androidx.annotation.StringRes

/**
 * One block of the voucher details screen. Values are integer cents; dates are the API's strings.
 */
sealed class VoucherDetailViewModel {

    /**
     * value is the movement's valueInCents, or 0 when absent. reason comes from descriptionReason,
     * else createReason.
     */
    data class Credit(
        val createdDate: String,
        val value: Int,
        val reason: String,
        val expirationDate: String,
        val store: String,
        val orderLink: String
    ) : VoucherDetailViewModel()

    data class Debit(
        val date: String,
        val value: Int,
        val store: String,
        val orderLink: String
    ) : VoucherDetailViewModel()

    /**
     * Used both for an expired voucher, dated by its expiration, and for a used-up one, dated by
     * its last movement.
     */
    data class NoValue(@StringRes val titleRes: Int, val date: String) : VoucherDetailViewModel()

    data class Amount(@StringRes val titleRes: Int, val date: String, val value: Int) : VoucherDetailViewModel()

    data class Dated(@StringRes val titleRes: Int, val date: String) : VoucherDetailViewModel()

    data class StoreOptions(@StringRes val titleRes: Int, val showAnotherStore: Boolean) : VoucherDetailViewModel()

    data class Balance(@StringRes val titleRes: Int, val date: String, val value: Int) : VoucherDetailViewModel()

    /**
     * amountDay is the number of whole days left, from 0 to the mapper's nearExpirationInDays.
     */
    data class Expiring(
        @StringRes val titleRes: Int,
        val amountDay: Int,
        val showAnotherStore: Boolean
    ) : VoucherDetailViewModel()
}
