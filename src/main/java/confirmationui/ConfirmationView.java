/*
 * Lets the presenter drive the confirmation screen without touching any views. Each payment method
 * has its own show call, and the implementation reveals the matching block.
 */
package confirmationui;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.checkout.Address;
import talbetra.com.napps.model.checkout.DepositData;

/**
 * What the order confirmation screen shows for the payment chosen, the customer and the order.
 */
public interface ConfirmationView extends BaseContract.BaseView {

    void showCreditCardConfirmation(String orderCode);

    /**
     * The bar code comes before the order code here and in the Oxxo call, which is the reverse of
     * the deposit call.
     */
    void showBilletConfirmation(String barCode, String orderCode);

    void showDepositConfirmation(String orderCode, DepositData depositData);

    void showOxxoConfirmation(String barCode, String orderCode);

    void showCashOnDeliveryConfirmation(String orderCode);

    void showGiftCardConfirmation(String orderCode);

    void showVoucherConfirmation(String orderCode);

    void showEmail(String email);

    void showNpsBanner(String npsStoreId, String customerUuid, String orderCode);

    void showMultiplusPoints(String title, String rule);

    void showMultiplusRequested();

    /**
     * When collectOnZenmero is true, the implementation shows the pickup block and ignores the
     * address.
     */
    void showAddress(Address address, boolean collectOnZenmero);

    void showInvoiceButton();
}
