/*
 * Opens the RMA option screen. It reads the order, the rule, the selected products and the title
 * from the launching intent, inflates its layout, then binds the toolbar, search and list views
 * before handing control to the base activity's init(). onCreate registers the activity with its
 * own notifier and injects services and extras before super.onCreate. The setContentView call at
 * the end of onCreate triggers onViewChanged. The nested builder writes the same extra keys that
 * injectExtras_ reads, so the keys must stay in step on both sides.
 */
package talbetra.com.napps.fbrma.rmaoption;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import rmaoptionbase.RmaOptionBaseActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.ArrayList;
import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.model.rma.RmaRule;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import rmaheaderview.RmaHeader;

import org.androidannotations.api.view.OnViewChangedListener;

public final class RmaOptionActivity_
    extends RmaOptionBaseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This activity is its only registered listener. Every setContentView overload fires it, so
     * the views are rebound and init() runs again on each call.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RmaOptionActivity_() {
        new HashMap<>();
    }

    /**
     * Runs before super.onCreate, so the application, analytics and REST client fields and the
     * extras are already set when the base class's onCreate executes; the bundle argument is not
     * read.
     */
    private void init_(Bundle savedInstanceState) {
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Copies each extra only if its key is present, so a missing key keeps the field's current
     * value, and with no extras bundle nothing changes. Serializable extras are cast, and a value
     * of another type throws ClassCastException.
     */
    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mActivityTitle")) {
                activityTitle = extras_.getInt("mActivityTitle");
            }
            if (extras_.containsKey("mRmaOrder")) {
                rmaOrder = ((RmaOrder) extras_.getSerializable("mRmaOrder"));
            }
            if (extras_.containsKey("mRmaRule")) {
                rmaRule = ((RmaRule) extras_.getSerializable("mRmaRule"));
            }
            if (extras_.containsKey("selectedProducts")) {
                selectedProducts = ((ArrayList<OrderProduct> ) extras_.getSerializable("selectedProducts"));
            }
        }
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make this activity's notifier current while injecting, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Fires onViewChanged through this activity's own notifier, which does not depend on the
        // static notifier restored above.
        setContentView(R.layout.activity_rma_reason);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras from the new intent so the fields follow it; keys absent from it
        // leave earlier values in place.
        injectExtras_();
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
        itemList = ((LinearLayout) hasViews.internalFindViewById(R.id.item_list));
        rmaHeader = ((RmaHeader) hasViews.internalFindViewById(R.id.rma_header));
        // Reuses the search EditText found above, cast to the styled subtype, rather than looking
        // up a separate view.
        mSearchText = ((NStyleEditText) mSearchViewEditText);
        // Runs only after every view field above is assigned, so init() can use them.
        init();
    }

    public static class RmaOptionIntentBuilder
        extends ActivityIntentBuilder<RmaOptionIntentBuilder>
    {

        public RmaOptionIntentBuilder(Context context) {
            super(context, RmaOptionActivity_.class);
        }

        /**
         * The keys written here match those read in injectExtras_. Changing one side alone makes
         * the activity keep the field's existing value without any error.
         */
        public RmaOptionIntentBuilder setActivityTitle(int setActivityTitle) {
            return super.extra("mActivityTitle", setActivityTitle);
        }

        public RmaOptionIntentBuilder setRmaOrder(RmaOrder setRmaOrder) {
            return super.extra("mRmaOrder", setRmaOrder);
        }

        public RmaOptionIntentBuilder setRmaRule(RmaRule setRmaRule) {
            return super.extra("mRmaRule", setRmaRule);
        }

        public RmaOptionIntentBuilder setSelectedProducts(ArrayList<OrderProduct> setSelectedProducts) {
            return super.extra("selectedProducts", setSelectedProducts);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result. Any other context starts the screen
            // normally, and requestCode is dropped.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
