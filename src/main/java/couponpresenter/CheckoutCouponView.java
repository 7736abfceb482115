/*
 * Callbacks the coupon presenter calls once a coupon update returns, plus getters through which it
 * reads the chosen gift and voucher payments and the stored preferences.
 */
package couponpresenter;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.Coupon;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import talbetra.com.napps.model.database.Prefs_;

/**
 * What the coupon presenter asks of the checkout's coupon box.
 */
public interface CheckoutCouponView extends BaseContract.BaseView {
    void saveCouponTemp(Coupon couponTemp);

    void onCouponApplied(String message);

    void removeDiscount(String key);

    void addDiscount(String name, String discount, String key);

    /**
     * The presenter passes resetPayment as true after a valid coupon, so payments chosen before
     * the coupon get reset.
     */
    void onCheckoutUpdated(CheckoutResponse checkoutResponse, boolean resetPayment);

    void onCouponError(String errorMessage);

    PaymentCheckout getGift();

    PaymentCheckout getVoucher();

    Prefs_ getPrefs();
}
