/*
 * Invoice request screen for one order, whose id arrives as the "mOrderId" extra. In onCreate,
 * this activity's notifier becomes current while init_ registers the listener, fetches the app,
 * analytics and REST client instances and reads the extras. The previous notifier is restored
 * before the layout is set. Setting the content view fires the notifier. onViewChanged then binds
 * the toolbar, search, person-type radio buttons and address container, wires the send button to
 * onSendInvoiceClicked, and calls init(). InvoiceIntentBuilder builds the launching intent and
 * starts it from a Context.
 */
package talbetra.com.napps.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;


import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import app.binding2.ViewChangedListener;

/**
 * Start this activity through InvoiceIntentBuilder so the "mOrderId" extra is present when extras are
 * injected.
 */
public final class InvoiceActivity_
    extends InvoiceActivity
    implements HasViews, ViewChangedListener
{

    /**
     * Notifier owned by this activity. Each setContentView variant fires it so the view fields are
     * re-bound.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InvoiceActivity_() {
        // Leftover allocation; the map is not kept.
        new HashMap<>();
    }

    /**
     * Runs before super.onCreate, so orderId and the services are set before base-class setup.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        injectExtras_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the static registration in init_ attach to this activity's notifier. The previous
        // notifier comes back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the overridden setContentView, which binds the views and
        // calls init().
        setContentView(R.layout.activity_invoice);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchViewEditText = ((EditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        // The two radio buttons select the person type for the invoice.
        invoicePhysicalPerson = ((RadioButton) hasViews.internalFindViewById(R.id.invoice_physical_person));
        invoiceMoralPerson = ((RadioButton) hasViews.internalFindViewById(R.id.invoice_moral_person));
        invoiceAddressContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.invoice_address_container));
        View view_send_invoice = hasViews.internalFindViewById(R.id.send_invoice);
        // The listener is attached only when the layout contains send_invoice, so a layout without
        // it just has no send action.
        if (view_send_invoice!= null) {
            view_send_invoice.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    InvoiceActivity_.this.onSendInvoiceClicked();
                }

            });
        }
        // Reuses the view already found under search_text instead of looking it up again. It must
        // come after that lookup, and the cast requires that view to be an NStyleEditText.
        this.mSearchText = ((NStyleEditText) mSearchViewEditText);
        // Called only after every field above is bound.
        init();
    }

    /**
     * A missing bundle or missing key leaves orderId unchanged. The key must match the one written
     * by orderCode.
     */
    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mOrderId")) {
                orderId = extras_.getString("mOrderId");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so orderId follows the new intent.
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

    public static class InvoiceIntentBuilder
        extends ActivityIntentBuilder<InvoiceActivity_.InvoiceIntentBuilder>
    {


        public InvoiceIntentBuilder(Context context) {
            super(context, InvoiceActivity_.class);
        }

        public InvoiceActivity_.InvoiceIntentBuilder orderCode(String mOrderId) {
            return super.extra("mOrderId", mOrderId);
        }

        /**
         * An Activity context launches with the request code. Any other context uses a plain
         * startActivity, which returns no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
