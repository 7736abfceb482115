/*
 * Operations the presenter uses to drive the installment screen: loading and error states, the
 * contents of the bank and flag spinners, the result header and rows, and closing.
 */
package app.installments;

import androidx.annotation.NonNull;

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount;

import java.util.List;

import talbetra.com.napps.core.BaseContract;

public interface SimulateInstallmentsView extends BaseContract.BaseView {

    void showInstallment(final String installment);

    void close();

    void showInstallmentWithPromo(final String installment, final PaymentPromoDiscount paymentPromo);

    void showBanks(final List<String> bankNames);

    void autoSelectBank();

    /**
     * flagName is annotated non-null, while bankName may be null.
     */
    void showTitle(String bankName, @NonNull String flagName);

    void showOps();

    void showFlags(final List<String> flagCardNames);

    void clearResults();
}
