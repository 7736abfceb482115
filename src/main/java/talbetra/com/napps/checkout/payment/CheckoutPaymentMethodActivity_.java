/*
 * Hosts the checkout payment-method screen: onCreate wires the application, analytics and REST
 * client, copies the Payment extra into payment, runs the parent's onCreate, then sets the layout.
 * Each setContentView overload notifies onViewChangedNotifier_, which calls onViewChanged. That
 * method looks up the views, hooks the continue button to the card form and finally calls init().
 * setIntent re-reads the extra, and the nested ActivityBuilder builds launch intents that carry
 * the Payment under the same key injectExtras_ reads.
 */
package talbetra.com.napps.checkout.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import checkout.CheckoutPaymentMethodActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.checkout.Payment;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CheckoutPaymentMethodActivity_ extends CheckoutPaymentMethodActivity implements HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static final int DEFAULT_VALUE = 0;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CheckoutPaymentMethodActivity_() {
        new HashMap<>();
    }

    /**
     * Leaves payment untouched when the intent has no extras or no mPayment key; a key that is
     * present but holds null still overwrites payment with null.
     */
    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mPayment")) {
                this.payment = ((Payment) extras_.getSerializable("mPayment"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier becomes current before registering, so registerOnViewChangedListener
        // attaches this activity to onViewChangedNotifier_; the previous notifier is restored once
        // the parent's onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // Extras are injected before super.onCreate so the parent's onCreate already sees payment.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the previous notifier is restored; the setContentView override then fires
        // onViewChanged, which fills the view fields.
        setContentView(R.layout.activity_checkout_payment_method);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup returns null when the layout lacks that id; only the continue button is
        // null-checked before use.
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchViewEditText = ((EditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        cardInput = ((CardInputView) hasViews.internalFindViewById(R.id.checkout_payment_method_card_input));
        ProgressButton button = ((ProgressButton) hasViews.internalFindViewById(R.id.checkout_payment_continue));
        checkoutButton = button;
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Tapping continue does nothing here but submit the card input form.
                    CheckoutPaymentMethodActivity_.this.cardInput.submitForm();
                }

            }
            );
        }
        // Reuses the EditText found for search_text, so that view must be an NStyleEditText or
        // this cast throws.
        mSearchText = ((NStyleEditText) mSearchViewEditText);
        // init() runs last, after every field above has been assigned.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-injecting keeps payment in step with the new intent, following the same rules as on
        // creation.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class ActivityBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<CheckoutPaymentMethodActivity_.ActivityBuilder> {

        public ActivityBuilder(Context context) {
            super(context, CheckoutPaymentMethodActivity_.class);
        }

        /**
         * Stores the Payment under mPayment, the key injectExtras_ reads back with
         * getSerializable.
         */
        public CheckoutPaymentMethodActivity_.ActivityBuilder payment(Payment payment) {
            return super.extra("mPayment", payment);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Context context = this.context;
            // Only an Activity context can receive a result, so other contexts start the activity
            // plainly and requestCode goes unused.
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }
}
