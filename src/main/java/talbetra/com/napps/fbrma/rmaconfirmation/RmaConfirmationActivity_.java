/*
 * Sets up the activity on which the user confirms a return request: it reads the order, bank data,
 * selected products, title and confirmation type from the launch extras, binds layout views and
 * routes confirm-button clicks to onConfirmClick. onCreate swaps in this instance's
 * OnViewChangedNotifier, injects singletons and extras before the superclass onCreate, restores
 * the previous notifier, then calls setContentView. That call fires onViewChanged, which binds the
 * views and calls init(). The builder can start the screen from a Context or from a Fragment; with
 * a Fragment, the result returns to that fragment.
 */
package talbetra.com.napps.fbrma.rmaconfirmation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.ArrayList;
import java.util.HashMap;

import talbetra.com.napps.view.BaseEmptyView;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.fbrma.rmaaccount.model.BankData;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import rmaheaderview.RmaHeader;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import org.androidannotations.api.view.OnViewChangedListener;


public final class RmaConfirmationActivity_ extends RmaConfirmationActivity implements HasViews, OnViewChangedListener {
    public static final int DEFAULT_CODE;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    static {
        DEFAULT_CODE = 0;
    }

    public RmaConfirmationActivity_() {
        new HashMap();
    }

    /**
     * Copies each value only when its key is present, so absent keys keep the superclass values
     * and a null bundle changes nothing. A wrong type under a key makes the cast throw
     * ClassCastException; selectedProducts is cast to a raw ArrayList, so its element type is not
     * checked here.
     */
    public final void injectExtras_() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("mRmaOrder")) {
                this.rmaOrder = (RmaOrder) extras.getSerializable("mRmaOrder");
            }
            if (extras.containsKey("bankData")) {
                this.bankData = (BankData) extras.getSerializable("bankData");
            }
            if (extras.containsKey("selectedProducts")) {
                this.selectedProducts = (ArrayList) extras.getSerializable("selectedProducts");
            }
            if (extras.containsKey("mActivityTitle")) {
                this.activityTitle = extras.getInt("mActivityTitle");
            }
            if (extras.containsKey("mConfirmationType")) {
                this.confirmationType = extras.getInt("mConfirmationType");
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so the next registration lands in it; the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = CustomApplication_.getInstance();
        this.mAnalytics = BaseAnalytics_.getInstance_(this);
        this.mApi = RestClient_.getInstance_(this);
        // Extras are injected before super.onCreate so the superclass can use rmaOrder, bankData,
        // selectedProducts and the two ints during its own setup.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        // This call fires notifyViewChanged, which runs onViewChanged; until then every view field
        // is null.
        setContentView(R.layout.activity_rma_confirmation);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.mAppBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout);
        this.mBottomNavigationStub = (ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        this.mSearchView = (RelativeLayout) hasViews.internalFindViewById(R.id.search_view);
        this.mSearchViewEditText = (EditText) hasViews.internalFindViewById(R.id.search_text);
        this.mSearchClear = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear);
        this.mSearchMic = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic);
        this.mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        this.mOnBoardingModule = (OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule);
        this.searchBtn = (ImageButton) hasViews.internalFindViewById(R.id.search_imageButton);
        // Each lookup returns null if the layout lacks the id; a cast throws only when the id
        // belongs to a view of a different class.
        this.confirmationLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.rma_confirmation_layout);
        this.rmaHeader = (RmaHeader) hasViews.internalFindViewById(R.id.rma_header);
        this.confirmButton = (NStyleButton) hasViews.internalFindViewById(R.id.rma_confirm);
        this.emptyView = (BaseEmptyView) hasViews.internalFindViewById(R.id.empty_view);
        Button button = this.confirmButton;
        // When the lookup found no confirm button, no listener is attached and onConfirmClick
        // cannot be reached from the layout.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls the superclass handler with no arguments; the data it needs comes from
                    // the fields filled by injectExtras_ and the views bound above.
                    RmaConfirmationActivity_.this.onConfirmClick();
                }
            });
        }
        // The search field must be an NStyleEditText or this cast throws; a null lookup stays
        // null.
        this.mSearchText = (NStyleEditText) this.mSearchViewEditText;
        // init() runs last so the superclass sees the bound views and the confirm listener.
        init();
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Each overload notifies the listeners, so a second setContentView binds the views again,
        // attaches a new confirm listener and calls init() again.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Reads the extras again from the replacing intent; keys it lacks keep their earlier
        // values.
        injectExtras_();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static class RmaConfirmationActivityBuilder extends ActivityIntentBuilder<RmaConfirmationActivityBuilder> {
        /**
         * Set only by the Fragment constructor; when it is non-null, startForResult launches
         * through the fragment.
         */
        public Fragment fragment;

        public RmaConfirmationActivityBuilder(Context context) {
            super(context, RmaConfirmationActivity_.class);
        }

        public RmaConfirmationActivityBuilder activityTitle(int i) {
            return super.extra("mActivityTitle", i);
        }

        public RmaConfirmationActivityBuilder bankData(BankData bankData) {
            return super.extra("bankData", bankData);
        }

        public RmaConfirmationActivityBuilder confirmationType(int i) {
            return super.extra("mConfirmationType", i);
        }

        public RmaConfirmationActivityBuilder rmaOrder(RmaOrder rmaOrder) {
            return super.extra("mRmaOrder", rmaOrder);
        }

        /**
         * The key "selectedProducts" must match the one injectExtras_ reads; the list travels as a
         * Serializable, so every element must be serializable too.
         */
        public RmaConfirmationActivityBuilder selectedProducts(ArrayList<OrderProduct> arrayList) {
            return super.extra("selectedProducts", arrayList);
        }

        @Override
        public PostActivityStarter startForResult(int i) {
            // The Fragment path comes first and does not pass lastOptions. Otherwise the
            // Activity-versus-other-context choice applies; for example, requestCode 7 from an
            // application context is discarded and a plain startActivity runs.
            Fragment fragment = this.fragment;
            if (fragment != null) {
                fragment.startActivityForResult(this.intent, i);
            } else {
                Context context = this.context;
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(this.intent, i, this.lastOptions);
                } else {
                    context.startActivity(this.intent, this.lastOptions);
                }
            }
            return new PostActivityStarter(this.context);
        }

        public RmaConfirmationActivityBuilder(Fragment fragment) {
            // fragment.getActivity() becomes the builder context, so the fragment must be attached
            // when the builder is created; a detached fragment gives a null context.
            super(fragment.getActivity(), RmaConfirmationActivity_.class);
            this.fragment = fragment;
        }
    }
}
