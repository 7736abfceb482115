/*
 * Sets up the checkout payment module view. The constructor assigns both REST clients and a
 * PaymentMethodHandler built from this module and the client. onFinishInflate then inflates
 * module_checkout_payment into the view itself, after which onViewChanged binds paymentOptions.
 */
package talbetra.com.napps.checkout.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shoestock.R;

import checkout.PaymentMethodHandler;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckoutPaymentModule_ extends PaymentModule
        implements HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Guards onFinishInflate so the layout is inflated into this view only once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckoutPaymentModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The module's own notifier is current only inside the constructor, so the registration
        // lands on onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = RestClient_.getInstance_(getContext());
        // apiClient gets the instance, and the cast copy is what PaymentMethodHandler receives.
        RestClient_ client_ = (RestClient_) (apiClient = RestClient_.getInstance_(getContext()));
        paymentMethodHandler = new PaymentMethodHandler(this, client_);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.module_checkout_payment, this);
            // Notifying before super.onFinishInflate means paymentOptions is already bound when
            // the parent's onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        paymentOptions = ((LinearLayout) hasViews.internalFindViewById(R.id.payment_options));
    }

}
