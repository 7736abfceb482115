/*
 * Builds the checkout voucher view. The constructor registers it on its own notifier and stores
 * the RestClient_ instance in restClient. onFinishInflate inflates module_voucher once.
 * onViewChanged then binds the switch, the two value texts and the container, builds a
 * VoucherPresenter from restClient and this view, and sends switch changes to a VoucherObserver.
 */
package talbetra.com.napps.checkout.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import voucherview.BaseVoucherView;
import voucherview.VoucherObserver;
import voucherview.VoucherPresenter;

public final class CheckoutVoucherModule_ extends BaseVoucherView
        implements HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public CheckoutVoucherModule_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Registers this view with its own notifier while that notifier is the current one.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // restClient is set in the constructor, so it is ready before onViewChanged builds the
        // presenter after inflation.
        restClient = RestClient_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated and bound more than once.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.module_voucher, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        voucherSwitch = (NStyleSwitch) hasViews.internalFindViewById(R.id.module_voucher_switch);
        voucherValue = (NStyleTextView) hasViews.internalFindViewById(R.id.module_voucher_value);
        voucherWithResidualPay = (NStyleTextView) hasViews.internalFindViewById(R.id.module_voucher_with_residual_pay);
        voucherModule = (RelativeLayout) hasViews.internalFindViewById(R.id.voucher_module);
        // The presenter exists before the switch subscription starts delivering values to the
        // observer.
        presenter = new VoucherPresenter(restClient, this);
        NStyleSwitch switchView = voucherSwitch;
        // A layout without module_voucher_switch fails here with NullPointerException "view ==
        // null".
        // Debounces the switch's changes before they reach the observer.
        com.jakewharton.rxbinding.widget.RxCompoundButton.checkedChanges(switchView).debounce(100L, TimeUnit.MILLISECONDS).subscribe(new VoucherObserver(this));
    }
}
