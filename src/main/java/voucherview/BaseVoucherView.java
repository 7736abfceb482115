/*
 * Implements VoucherView over public view fields that the subclass fills, so each method assumes
 * those views are bound before it runs. showVoucher decides what shows from the voucher and its
 * residual value. showLoading and hideLoading only lock and unlock the switch, and a network error
 * unlocks it and shows an alert. Prefs come lazily from Koin and the store config from the
 * application.
 */
package voucherview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import common.CurrencyFormatter;
import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.Voucher;
import talbetra.com.napps.model.database.Prefs_;

/**
 * The checkout's voucher card: a switch to pay with the voucher, its balance and, when the voucher
 * does not cover the order, the rest to pay. The generated subclass binds the views.
 */
public class BaseVoucherView extends RelativeLayout implements VoucherView {

    public NStyleSwitch voucherSwitch;
    public NStyleTextView voucherValue;
    public NStyleTextView voucherWithResidualPay;
    public RelativeLayout voucherModule;
    public VoucherPresenter presenter;
    public RestClient restClient;
    /**
     * Resolved on the first getPrefs call, not at construction.
     */
    public final Lazy<Prefs_> prefs = KoinJavaComponent.inject(Prefs_.class);

    public BaseVoucherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Prefs_ getPrefs() {
        return prefs.getValue();
    }

    @Override
    public void showVoucher(Voucher voucher) {
        // A null voucher hides the whole card.
        if (voucher == null) {
            voucherModule.setVisibility(View.GONE);
            return;
        }
        voucherModule.setVisibility(View.VISIBLE);
        // Amounts are in cents; CurrencyFormatter turns them into display text.
        voucherValue.setText(CurrencyFormatter.format(voucher.getBalanceInCents()));
        // Example: a residual of 1500 shows the rest-to-pay line formatted from 1500, while a
        // residual of 0 or below hides that line.
        if (voucher.getResidualValueInCents() > 0) {
            voucherWithResidualPay.setText(CurrencyFormatter.format(voucher.getResidualValueInCents()));
            voucherWithResidualPay.setVisibility(View.VISIBLE);
        } else {
            voucherWithResidualPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        voucherSwitch.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        voucherSwitch.setEnabled(true);
    }

    @Override
    public void showNetworkError(int numError) {
        // Re-enables the switch before the alert, so a failure does not leave it locked.
        hideLoading();
        new AlertDialog.Builder(getContext(), R.style.DialogTheme)
                .setTitle(R.string.ops_title)
                .setMessage(R.string.network_error)
                .setPositiveButton(R.string.dialog_ok_agree, null)
                .show();
    }

    @Override
    public StoreConfig getStoreConfig() {
        return CustomApplication.getInstance().getStoreConfig();
    }
}
