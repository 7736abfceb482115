/*
 * Checks how VoucherDetailMapper turns a voucher's movement responses into detail rows, with today
 * fixed so day counts stay stable. Each test builds responses through movement, which varies only
 * type, value, balance, status and expiration. The tests then compare the whole mapped list or
 * just its last row. The expected rows list the movements in order, followed by balance and
 * expiring rows, a store-options row or a no-value row, depending on balance, status and how far
 * off expiry is.
 */
package talbetra.com.napps.myvouchers

import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.network.api.model.response.voucher.OrderIdResponse
import talbetra.com.napps.network.api.model.response.voucher.VoucherDetailResponse
import talbetra.com.napps.network.api.model.response.voucher.VoucherShippingResponse
import java.util.Calendar

class VoucherDetailMapperTest {

    /**
     * Fixed clock handed to every map call; the default expiration falls three days after it,
     * which is where the Expiring row's 3 comes from.
     */
    private val today: Calendar = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 10, 15, 0) }
    /**
     * The template's %1$s is filled with a movement's order code, giving the detail_order link
     * ending in 0001 that the expected Credit and Debit rows carry.
     */
    private val mapper = VoucherDetailMapper("app://navigation/detail_order/%1\$s", 7, true)

    /**
     * Every movement shares the same creation date, description, store and order code 0001, so
     * rows differ only by the parameters given.
     */
    private fun movement(type: String, value: Int, balance: Int, status: String, expiration: String = "2024-03-13") =
        VoucherDetailResponse(
            "RMA", "2024-03-01", "Returned item", expiration, 1, 2,
            VoucherShippingResponse(3, OrderIdResponse("0001", "BR", "Store")),
            type, value, balance, status
        )

    @Test
    fun anActiveVoucherNearExpiryListsItsMovementsThenBalanceAndDaysLeft() {
        // Credit of 5000 then debit of 2000 leave 3000, and the Balance row expects that last
        // movement's balance rather than the credit's value.
        val models = mapper.map(listOf(movement("CREDIT", 5000, 5000, "ACTIVE"), movement("DEBIT", 2000, 3000, "ACTIVE")), today)

        assertEquals(
            listOf(
                VoucherDetailViewModel.Credit("2024-03-01", 5000, "Returned item", "2024-03-13", "Store", "app://navigation/detail_order/0001"),
                VoucherDetailViewModel.Debit("2024-03-01", 2000, "Store", "app://navigation/detail_order/0001"),
                VoucherDetailViewModel.Balance(R.string.voucher_detail_balance, "2024-03-13", 3000),
                VoucherDetailViewModel.Expiring(R.string.voucher_detail_expiring, 3, true)
            ),
            models
        )
    }

    @Test
    fun farExpiryOffersTheStoresWhileUsedUpAndExpiredVouchersShowNoValue() {
        // Only the last row is compared here: with expiry months away it is StoreOptions instead
        // of the Expiring row seen above.
        val far = mapper.map(listOf(movement("CREDIT", 5000, 5000, "ACTIVE", "2024-06-01")), today).last()
        // Zero balance while still ACTIVE ends in the used NoValue row, which carries the
        // movement's creation date.
        val usedUp = mapper.map(listOf(movement("DEBIT", 5000, 0, "ACTIVE")), today).last()
        // EXPIRED status ends in NoValue even with balance left, this time with the expired text
        // and the expiration date.
        val expired = mapper.map(listOf(movement("CREDIT", 5000, 5000, "EXPIRED")), today).last()

        assertEquals(VoucherDetailViewModel.StoreOptions(R.string.voucher_detail_store_options, true), far)
        assertEquals(VoucherDetailViewModel.NoValue(R.string.voucher_detail_used, "2024-03-01"), usedUp)
        assertEquals(VoucherDetailViewModel.NoValue(R.string.voucher_detail_expired, "2024-03-13"), expired)
    }
}
