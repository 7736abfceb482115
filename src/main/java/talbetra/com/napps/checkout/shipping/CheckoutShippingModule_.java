/*
 * Builds the checkout shipping view. The constructor registers the view as a listener on its own
 * OnViewChangedNotifier. onFinishInflate inflates module_checkout_shipping into the view and fires
 * that notifier, and onViewChanged then binds the shipping_module layout, starts an empty shipping
 * map and creates a ShippingPresenter for this view. The ShippingModule fields stay unset until
 * inflation has finished.
 */
package talbetra.com.napps.checkout.shipping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import shippingpresenter.ShippingPresenter;

import shippingview.ShippingModule;

public final class CheckoutShippingModule_ extends ShippingModule
        implements HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public CheckoutShippingModule_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Registers this view with its own notifier while that notifier is the current one.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        RestClient_.getInstance_(getContext());
        // Restoring the previous notifier means views built later register with their own
        // notifiers, not with this one.
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The inflated flag stops the layout from being added twice if onFinishInflate runs again,
        // so views are bound only on the first run.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.module_checkout_shipping, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        shippingModuleLayout = (LinearLayout) hasViews.internalFindViewById(R.id.shipping_module);
        shippingMap = new HashMap();
        presenter = new ShippingPresenter(this);
    }
}
