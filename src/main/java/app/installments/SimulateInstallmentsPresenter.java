/*
 * Fetches the installment simulation as a list of banks and turns it into spinner entries for the
 * view. loadInstallments checks the input, shows loading and starts the request. handleResponse
 * stores the banks, derives the payment promo from the first bank, and then either auto-selects a
 * lone bank or shows a bank list headed by a prompt. onBankSelected and resetFlags fill the flag
 * spinner, putting a prompt at position 0. The activity's flag listener reads banks and
 * paymentPromo directly.
 */
package app.installments;

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount;
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoForSimulatedInstallmentsUseCase;
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomainKt;
import br.com.talbetra.model.simulateinstallment.Bank;
import br.com.talbetra.model.simulateinstallment.FlagCard;
import br.com.talbetra.uicomponents.text.TextUtils;

import app.util.CustomerPreferences;

import com.google.gson.reflect.TypeToken;
import com.shoestock.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;

public class SimulateInstallmentsPresenter extends BasePresenter<List<Bank>, SimulateInstallmentsView> {

    /**
     * Null until a non-empty response arrives. Index k of this list matches bank spinner position
     * k + 1.
     */
    public List<Bank> banks;
    public PaymentPromoDiscount paymentPromo;

    public GetPaymentPromoForSimulatedInstallmentsUseCase installmentsUseCase;

    public SimulateInstallmentsPresenter(RestClient restClient, SimulateInstallmentsView view, GetPaymentPromoForSimulatedInstallmentsUseCase installmentsUseCase) {
        super(restClient, view);

        this.installmentsUseCase = installmentsUseCase;
    }

    @Override
    public Type genericType() {

        // Gson type token that describes the response body as an ArrayList of Bank.
        return new TypeToken<ArrayList<Bank>>() {
        }.getType();

    }

    @Override
    public void handleResponse(List<Bank> response) {

        final List<Bank> banks = response;

        mView.hideLoading();

        // A null or empty list leaves banks as it was and shows nothing beyond dismissing the
        // dialog.
        if (!CustomerPreferences.isListEmpty(banks)) {
            this.banks = banks;
            // Only the first bank's payment benefit feeds the promo, and that promo is then used
            // for the rows of every bank.
            paymentPromo = installmentsUseCase.execute(PaymentBenefitDomainKt.transformToSeeInstallments(banks.get(0).getPaymentBenefitResponse()));

            if (banks.size() == 1) {
                mView.autoSelectBank();
            } else {
                List<String> names = new ArrayList<>(banks.size() + 1);
                names.add(mView.getContext().getString(R.string.simulate_installments_select_bank));

                for (final Bank b : banks) {
                    // Null entries get no spinner item.
                    if (b == null) {
                        continue;
                    }

                    names.add(b.getName());
                }

                // The flag spinner is reset to its prompt before the bank list appears, so no flag
                // can be chosen until a bank is picked.
                resetFlags();
                mView.showBanks(names);
            }

        }
    }

    @Override
    public void handleResponseError(List<Bank> response) {

        mView.hideLoading();
        mView.showOps();
    }

    public void loadInstallments(final String productId, final String skuId, final int quantity) {

        // A zero quantity, or a null or empty product or SKU id, closes the screen without making
        // a request.
        if (quantity == 0 || TextUtils.isNullOrEmpty(productId) || TextUtils.isNullOrEmpty(skuId)) {
            mView.close();

            return;
        }

        mView.showLoading();

        execute(mApi.getServices().getSimulateInstallments(productId, skuId, quantity));
    }

    public void onBankSelected(final int selectedPosition) {

        // Nothing happens for position 0, which is the prompt. Position p picks banks.get(p - 1).
        if (CustomerPreferences.isListEmpty(banks) || (selectedPosition > 0) == false) {
            return;
        }

        Bank selectedBank = banks.get(selectedPosition - 1);

        // A null bank, or one with no flags, leaves the current flag list as it is.
        if ((selectedBank == null) || (CustomerPreferences.isListEmpty(selectedBank.getFlagCards()))) {
            return;
        }

        List<String> flagCardNames = new ArrayList<>(selectedBank.getFlagCards().size() + 1);
        flagCardNames.add(mView.getContext().getString(R.string.simulate_installments_select_flag));

        for (final FlagCard f : selectedBank.getFlagCards()) {
            if (f == null) {
                continue;
            }

            flagCardNames.add(f.getName());
        }

        // Rows from the previous choice are cleared before the new flags replace the spinner's
        // entries.
        mView.clearResults();
        mView.showFlags(flagCardNames);
    }

    public void resetFlags() {
        List<String> flagCardNames = new ArrayList<>(1);
        flagCardNames.add(mView.getContext().getString(R.string.simulate_installments_select_flag));

        mView.showFlags(flagCardNames);
    }
}
