/*
 * Assigns SimulateInstallmentsActivity's application, analytics and REST client fields, then
 * copies four intent extras into its fields before the base onCreate runs. The layout is set
 * afterwards, and the resulting notifier callback binds the views and wires two chevrons to open
 * their spinners and a back control to finish the activity. Once these are in place, the callback
 * calls init(). The builder's setters write the same four keys that injectExtras_ reads, so a
 * caller fills the screen by chaining setters before starting it.
 */
package talbetra.com.napps.simulateInstallment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.installments.SimulateInstallmentsActivity;

import com.shoestock.R;

import java.util.HashMap;

import analytics.AnalyticsTracker;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimulateInstallmentsActivity_
    extends SimulateInstallmentsActivity
    implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public static final int defaultValue = 0;

    public SimulateInstallmentsActivity_() {
        new HashMap<Class<?>, Object>();
    }

    /**
     * Each field is assigned only if its key is present, so a partial bundle leaves the other
     * fields unchanged. A null bundle changes nothing.
     */
    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mValueInCents")) {
                // For example, setValueInCents(15990) on the builder stores 15990 under
                // "mValueInCents", and that value lands in quantity here.
                quantity = extras_.getInt("mValueInCents");
            }
            // These lines copy the "skuChild" extra into productId and the "sellerId" extra into
            // skuId; the key names and the field names differ.
            if (extras_.containsKey("skuChild")) {
                productId = extras_.getString("skuChild");
            }
            if (extras_.containsKey("sellerId")) {
                skuId = extras_.getString("sellerId");
            }
            if (extras_.containsKey("mTypeProduct")) {
                trackingLabel = extras_.getString("mTypeProduct");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make this activity's notifier current and register for view-changed callbacks while injecting
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        restClient = RestClient_.getInstance_(this);
        restClient = RestClient_.getInstance_(this);
        // Extras are in place before super.onCreate, so the base class can read quantity,
        // productId, skuId and trackingLabel there.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The views and click listeners are bound only from this call onward, after the base
        // onCreate has finished.
        setContentView(R.layout.activity_simulate_installments);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent overwrites only the fields whose keys it carries.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
        mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mSearchView = hasViews.internalFindViewById(R.id.search_view);
        mSearchText = hasViews.internalFindViewById(R.id.search_text);
        mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule);
        searchBtn = hasViews.internalFindViewById(R.id.search_imageButton);
        emptyView = hasViews.internalFindViewById(R.id.empty_view);
        scrollView = hasViews.internalFindViewById(R.id.simulation_content);
        titleText = hasViews.internalFindViewById(R.id.installments_title);
        bankSpinner = hasViews.internalFindViewById(R.id.simulate_installments_bank);
        flagSpinner = hasViews.internalFindViewById(R.id.simulate_installments_flag);
        installmentsContainer = hasViews.internalFindViewById(R.id.installments_values_container);
        chevronImage = hasViews.internalFindViewById(R.id.simulate_installments_bank_arrow);
        divider = hasViews.internalFindViewById(R.id.bank_line);
        // flagChevron and closeButton are kept only as locals, because they are used just to
        // attach listeners.
        View flagChevron = hasViews.internalFindViewById(R.id.simulate_installments_flag_arrow);
        View closeButton = hasViews.internalFindViewById(R.id.simulate_installments_back);
        // Each listener is attached only if its view exists in the layout; a missing view simply
        // gets no handler.
        if (chevronImage!= null) {
            chevronImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackEvent(SimulateInstallmentsActivity_.this, "credito_banco_App - Produto");
                    // performClick opens the bank spinner as if it had been tapped directly, after
                    // the analytics event is logged.
                    bankSpinner.performClick();
                }

            });
        }
        if (flagChevron!= null) {
            flagChevron.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    AnalyticsTracker.trackEvent(SimulateInstallmentsActivity_.this, "credito_bandeira_App - Produto");
                    // This mirrors the bank chevron: it logs its own event and then opens
                    // flagSpinner.
                    flagSpinner.performClick();
                }

            });
        }
        if (closeButton!= null) {
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Closing the screen only finishes the activity; no result is set here.
                    SimulateInstallmentsActivity_.this.finish();
                }

            });
        }
        // init() runs last, when every view field and listener above has been set.
        init();
    }

    public static class SimulateInstallmentsActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<SimulateInstallmentsActivity_.SimulateInstallmentsActivityBuilder>
    {


        /**
         * The given context both builds the intent and later decides how startForResult launches
         * it.
         */
        public SimulateInstallmentsActivityBuilder(Context context) {
            super(context, SimulateInstallmentsActivity_.class);
        }

        public SimulateInstallmentsActivity_.SimulateInstallmentsActivityBuilder setTypeProduct(String typeProduct) {
            return super.extra("mTypeProduct", typeProduct);
        }

        /**
         * This is an int extra, so injectExtras_ reads it back with getInt.
         */
        public SimulateInstallmentsActivity_.SimulateInstallmentsActivityBuilder setValueInCents(int valueInCents) {
            return super.extra("mValueInCents", valueInCents);
        }

        public SimulateInstallmentsActivity_.SimulateInstallmentsActivityBuilder setSellerId(String sellerId) {
            return super.extra("sellerId", sellerId);
        }

        public SimulateInstallmentsActivity_.SimulateInstallmentsActivityBuilder setSkuChild(String skuChild) {
            return super.extra("skuChild", skuChild);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // An Activity context starts for result with options. Any other context starts the
            // activity plainly, so requestCode is ignored and no result comes back.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
