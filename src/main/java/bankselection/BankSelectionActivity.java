/*
 * Shows the checkout's deposit banks as radio options and tracks which one is checked. init builds
 * the presenter and passes loadBanks the store config and the bank saved in the payment method so
 * far. showBanks, the BankSelectionView call, rebuilds the group with the given index preselected.
 * After that, the group's listener keeps selectedBankOption in step with the user's taps.
 */
package bankselection;

import android.widget.RadioGroup;

import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import presentation.BankSelectionPresenter;
import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.checkout.DepositData;
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp;
import talbetra.com.napps.model.database.Prefs_;
import util.StoresSuccessConsumer;

/**
 * The checkout's deposit bank list. BankSelectionActivity_ binds it to
 * activity_checkout_payment_bank; continuing returns the chosen bank under "selectedBank".
 */
public class BankSelectionActivity extends BaseActivity implements BankSelectionView {

    public RadioGroup bankRadioGroup;
    public ProgressButton continueButton;
    public BankOption selectedBankOption;
    public BankSelectionPresenter presenter;

    private final Lazy<Prefs_> prefs = KoinJavaComponent.inject(Prefs_.class);
    private final Lazy<StoresSuccessConsumer> paymentRepository = KoinJavaComponent.inject(StoresSuccessConsumer.class);

    @Override
    public void init() {
        super.init();
        presenter = new BankSelectionPresenter(this);
        PaymentMethodTemp paymentMethodTemp = paymentRepository.getValue().getPaymentMethodTemp(prefs.getValue());
        // When no payment method has been saved, null is passed as the saved bank.
        presenter.loadBanks(getStoreConfig(), paymentMethodTemp == null ? null : paymentMethodTemp.getBank());
    }

    @Override
    public void showBanks(List<DepositData> banks, int selectedIndex) {
        // Clearing the views and the saved option first lets showBanks be called again without
        // duplicating rows or keeping a stale choice.
        bankRadioGroup.removeAllViews();
        selectedBankOption = null;
        for (int i = 0; i < banks.size(); i++) {
            BankOption option = new BankOption(this, banks.get(i));
            bankRadioGroup.addView(option);
            // An index of -1, or one past the end of the list, checks nothing and leaves
            // selectedBankOption null.
            if (i == selectedIndex) {
                option.setChecked(true);
                selectedBankOption = option;
            }
        }
        // The listener is set after the loop, so the preselection's setChecked call does not pass
        // through it. That is why selectedBankOption is assigned directly inside the loop.
        bankRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedBankOption = group.findViewById(checkedId);
            }
        });
    }

    @Override
    public String pageType() {
        return "";
    }

    @Override
    public String screenName() {
        return "";
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenClass() {
        return "";
    }

    /**
     * Always four empty strings.
     */
    @Override
    public ArrayList<String> screenOtherDimensions() {
        ArrayList<String> dimensions = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            dimensions.add("");
        }
        return dimensions;
    }
}
