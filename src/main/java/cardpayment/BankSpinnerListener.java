package cardpayment;

import android.view.View;
import android.widget.AdapterView;

import talbetra.com.napps.checkout.payment.CardInputView;
import talbetra.com.napps.model.simulateInstallment.Bank;

/**
 * The bank spinner of the card form: choosing a bank (position 0 is the hint) loads the
 * installments of that bank for the typed card.
 */
public class BankSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final CardInputView view;

    public BankSpinnerListener(CardInputView view) {
        this.view = view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
        if (position <= 0 || view.banks == null || position > view.banks.size()) {
            return;
        }
        Bank bank = view.banks.get(position - 1);
        CardInputPresenter presenter = view.presenterLazy.getValue();
        presenter.setBank(bank);
        presenter.pendingCardNumber = view.numberInput.getText().toString();
        presenter.loadInstallmentsByBank(bank.getCode(), view.payment, view.remoteConfig.getValue().rangeBin());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
