package bankselection;

import android.content.Context;

import java.util.List;

import talbetra.com.napps.model.checkout.DepositData;

/**
 * The deposit bank list of the checkout, as its presenter sees it.
 */
public interface BankSelectionView {

    Context getContext();

    /** Lists the banks as options, with the one at selectedIndex checked (-1: none). */
    void showBanks(List<DepositData> banks, int selectedIndex);
}
