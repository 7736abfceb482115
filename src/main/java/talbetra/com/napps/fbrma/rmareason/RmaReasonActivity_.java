/*
 * Opens the RMA reason screen. It reads the order, the rule, the reason list, the reason id, the
 * animation type and the title from the launching intent, inflates its layout, then binds the
 * toolbar, search and list views before calling the base activity's init(). onCreate registers the
 * activity with its own notifier and injects services and extras before super.onCreate. Its
 * closing setContentView triggers onViewChanged. When the screen it launched with request code
 * 9998 returns RESULT_OK, this activity finishes too. The nested builder writes the extra keys
 * that injectExtras_ reads.
 */
package talbetra.com.napps.fbrma.rmareason;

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

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.ArrayList;
import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.model.rma.RmaReason;
import talbetra.com.napps.model.rma.RmaRule;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import rmaheaderview.RmaHeader;

import org.androidannotations.api.view.OnViewChangedListener;

public final class RmaReasonActivity_
    extends RmaReasonBaseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * A public constant fixed at 0 by the static initializer below.
     */
    public final static int DEFAULT_VALUE;
    /**
     * This activity is its only registered listener. Each setContentView overload fires it, so the
     * views are rebound and init() runs again on every call.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        DEFAULT_VALUE = 0;
    }

    public RmaReasonActivity_() {
        new HashMap<>();
    }

    /**
     * Runs before super.onCreate, so the application, analytics and REST client fields and the
     * extras are ready when the base class's onCreate executes; the bundle argument is ignored.
     */
    private void init_(Bundle savedInstanceState) {
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        injectExtras_();
    }

    /**
     * Returns early when the intent has no extras. Otherwise each key is copied only when present;
     * for example, an intent holding just mReasonId and mRmaOrder updates those two fields and
     * leaves reasonList, animationType, activityTitle and rmaRule as they were. A Serializable of
     * the wrong type throws ClassCastException.
     */
    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("mRmaOrder")) {
            rmaOrder = ((RmaOrder) extras_.getSerializable("mRmaOrder"));
        }
        if (extras_.containsKey("mReasonId")) {
            reasonId = extras_.getInt("mReasonId");
        }
        if (extras_.containsKey("mActivityTitle")) {
            activityTitle = extras_.getInt("mActivityTitle");
        }
        if (extras_.containsKey("mReasonList")) {
            reasonList = ((ArrayList<RmaReason> ) extras_.getSerializable("mReasonList"));
        }
        if (extras_.containsKey("mAnimationType")) {
            animationType = extras_.getInt("mAnimationType");
        }
        if (extras_.containsKey("mRmaRule")) {
            rmaRule = ((RmaRule) extras_.getSerializable("mRmaRule"));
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
        // Fires onViewChanged through this activity's own notifier, independent of the static
        // notifier restored above.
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
        // Re-injects from the new intent; keys it lacks keep their previous values.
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
        mSearchText = ((NStyleEditText) mSearchViewEditText);
        // Called only after every field above, including the styled search text cast from the same
        // EditText, has been assigned, so init() can rely on them.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees the result first. Then request code 9998 with RESULT_OK closes this
        // screen, while any other code or result leaves it open.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9998:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    public static class RmaReasonIntentBuilder
        extends ActivityIntentBuilder<RmaReasonIntentBuilder>
    {

        public RmaReasonIntentBuilder(Context context) {
            super(context, RmaReasonActivity_.class);
        }

        /**
         * Each setter's key must match the key read in injectExtras_, or the target field silently
         * keeps its current value.
         */
        public RmaReasonIntentBuilder setRmaOrder(RmaOrder setRmaOrder) {
            return super.extra("mRmaOrder", setRmaOrder);
        }

        public RmaReasonIntentBuilder setReasonId(int setReasonId) {
            return super.extra("mReasonId", setReasonId);
        }

        public RmaReasonIntentBuilder setActivityTitle(int setActivityTitle) {
            return super.extra("mActivityTitle", setActivityTitle);
        }

        public RmaReasonIntentBuilder setReasonList(ArrayList<RmaReason> setReasonList) {
            return super.extra("mReasonList", setReasonList);
        }

        public RmaReasonIntentBuilder setAnimationType(int setAnimationType) {
            return super.extra("mAnimationType", setAnimationType);
        }

        public RmaReasonIntentBuilder setRmaRule(RmaRule setRmaRule) {
            return super.extra("mRmaRule", setRmaRule);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A result reaches onActivityResult only when the context is an Activity. Otherwise
            // the screen starts normally and requestCode is lost.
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
