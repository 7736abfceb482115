package presentation;

import java.util.ArrayList;
import java.util.List;

import bankselection.BankSelectionView;
import br.com.talbetra.model.config.Checkout;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.model.config.WebStore;
import talbetra.com.napps.model.checkout.DepositData;

/**
 * Lists the deposit banks of the store configuration (configuration.webstore.checkout.depositBanks)
 * for the bank selection screen.
 */
public class BankSelectionPresenter {

    public final BankSelectionView view;

    public BankSelectionPresenter(BankSelectionView view) {
        this.view = view;
    }

    /**
     * Shows the configured banks, checking the one whose code equals the bank chosen before (null:
     * none). No configured bank gives an empty list.
     */
    public void loadBanks(StoreConfig storeConfig, DepositData chosen) {
        List<DepositData> banks = new ArrayList<>();
        if (storeConfig != null && storeConfig.getConfiguration() != null) {
            WebStore webStore = storeConfig.getConfiguration().getWebStore();
            Checkout checkout = webStore == null ? null : webStore.getCheckout();
            if (checkout != null && checkout.getDepositBanks() != null) {
                banks.addAll(checkout.getDepositBanks());
            }
        }
        int selectedIndex = -1;
        for (int i = 0; chosen != null && chosen.getCode() != null && i < banks.size(); i++) {
            if (chosen.getCode().equals(banks.get(i).getCode())) {
                selectedIndex = i;
            }
        }
        view.showBanks(banks, selectedIndex);
    }
}
