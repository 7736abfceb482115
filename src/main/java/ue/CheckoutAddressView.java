/*
 * Lets the presenter show or hide the change button and show a checkout response, and lets it read
 * the gift card and voucher payments and the prefs.
 */
package ue;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import talbetra.com.napps.model.database.Prefs_;

/**
 * What the checkout address presenter asks of the address card.
 */
public interface CheckoutAddressView extends BaseContract.BaseView {
    void hideChangeButton();

    void showChangeButton();

    void showCheckoutResponse(CheckoutResponse response);

    PaymentCheckout getGift();

    PaymentCheckout getVoucher();

    Prefs_ getPrefs();
}
