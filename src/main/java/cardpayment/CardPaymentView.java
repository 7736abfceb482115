/*
 * Screen calls CardInputPresenter makes: the brand flag and spacing while the number is typed,
 * installments and promotion from each returned checkout, field errors from validation, and the
 * prefs, voucher and gift card used to build each checkout update.
 */
package cardpayment;

import java.util.List;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CreditCard;
import talbetra.com.napps.model.checkout.Installment;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.simulateInstallment.Bank;

/**
 * The checkout's credit card form, as CardInputPresenter sees it.
 */
public interface CardPaymentView extends BaseContract.BaseView {

    void showLegalMessage(String message);

    /**
     * Called with fewer than six digits typed or when the checkout returns no installments.
     */
    void setupInstallmentSpinner();

    void setInstallmentError(String error);

    void setBankError(String error);

    void processPayment();

    Prefs_ getPrefs();

    /** The voucher payment chosen in the checkout, or null. */
    PaymentCheckout getVoucher();

    /** The gift card payment chosen in the checkout, or null. */
    PaymentCheckout getGift();

    void showBanks(List<String> bankNames, List<Bank> banks, int lastPosSelected);

    void showInstallments(List<String> installments, List<Installment> list, int lastPosSelected);

    /**
     * total is the checkout's discount in cents; quantity is the highest installment count that
     * has a discount percentage.
     */
    void showPromo(int total, int quantity);

    void hidePromo();

    void showCardFlag(int res);

    void hideCardFlag();

    /**
     * pos is where the space goes, e.g. "41111" gives 4.
     */
    void insertSpace(int pos);

    void fillCardData(CreditCard card);

    void setCvv(String value);

    void setDocumentNumber(String value);

    void showFieldError(String key, String value);

    void setCheckoutResponse(CheckoutResponse checkoutResponse);
}
