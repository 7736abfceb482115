package util

import br.com.talbetra.model.config.StoreConfig
import com.google.gson.Gson
import talbetra.com.napps.model.checkout.CheckoutResponse
import talbetra.com.napps.model.checkout.CheckoutUpdateRequest
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp
import talbetra.com.napps.model.database.Prefs_

/**
 * Keeps the checkout state as JSON in prefs: the payment method being chosen (PaymentMethodTemp,
 * in paymentMethodTemp), the gift card and voucher payments, and the checkout itself; and reads the
 * payment banks of the stored store config.
 */
class StoresSuccessConsumer(@JvmField val gson: Gson) {

    /** Null when nothing has been stored yet. */
    fun getPaymentMethodTemp(prefs: Prefs_): PaymentMethodTemp? =
        gson.fromJson(prefs.paymentMethodTemp().get(), PaymentMethodTemp::class.java)

    fun savePaymentMethodTemp(paymentMethodTemp: PaymentMethodTemp, prefs: Prefs_) {
        prefs.edit().paymentMethodTemp().put(gson.toJson(paymentMethodTemp)).apply()
    }

    /** The gift card payment chosen at checkout, kept in giftTemp; null when none. */
    fun getGift(prefs: Prefs_): PaymentCheckout? =
        gson.fromJson(prefs.giftTemp().get(), PaymentCheckout::class.java)

    /** The voucher payment chosen at checkout, kept in voucherTemp; null when none. */
    fun getVoucher(prefs: Prefs_): PaymentCheckout? =
        gson.fromJson(prefs.voucherTemp().get(), PaymentCheckout::class.java)

    /** Keeps the voucher payment in voucherTemp; null drops it. */
    fun saveVoucher(voucher: PaymentCheckout?, prefs: Prefs_) {
        if (voucher == null) prefs.edit().voucherTemp().remove().apply()
        else prefs.edit().voucherTemp().put(gson.toJson(voucher)).apply()
    }

    /** The names of the payment banks of the store config kept in prefs; empty when none. */
    fun getBankNames(prefs: Prefs_): MutableList<String> =
        gson.fromJson(prefs.storeConfig().get(), StoreConfig::class.java)?.configuration?.paymentBanks
            .orEmpty().mapNotNull { it?.name }.toMutableList()

    /** The checkout kept by saveCheckout; null when none. */
    fun getCheckoutResponse(prefs: Prefs_): CheckoutResponse? =
        gson.fromJson(prefs.checkout().get(), CheckoutResponse::class.java)

    fun saveCheckout(checkoutResponse: CheckoutResponse, prefs: Prefs_) {
        prefs.edit().checkout().put(gson.toJson(checkoutResponse)).apply()
    }

    /**
     * A request carrying the saved checkout's address and coupon, to which a caller adds its own
     * change; null when no checkout has been saved.
     */
    fun buildUpdateRequest(prefs: Prefs_): CheckoutUpdateRequest? {
        val checkout = gson.fromJson(prefs.checkout().get(), CheckoutResponse::class.java) ?: return null
        return CheckoutUpdateRequest().apply {
            addressId = checkout.address?.id
            currentCoupon = checkout.coupon
        }
    }

    companion object {
        /** Drops the payment method, gift card and voucher chosen so far. */
        @JvmStatic
        fun resetPayments(prefs: Prefs_) {
            prefs.edit().paymentMethodTemp().remove().giftTemp().remove().voucherTemp().remove().apply()
        }
    }
}
