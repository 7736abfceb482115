package voucherview;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.checkout.Voucher;
import talbetra.com.napps.model.database.Prefs_;

/**
 * What the voucher presenter asks of the checkout's voucher toggle.
 */
public interface VoucherView extends BaseContract.BaseView {
    Prefs_ getPrefs();

    void showVoucher(Voucher voucher);
}
