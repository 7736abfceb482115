/*
 * Screen for choosing a gift for a promotion passed in the intent. onCreate sets this activity's
 * notifier as the current one, then runs init_, which registers the view listener, fetches the
 * app, analytics and REST client instances, creates an empty adapter and reads the "mPromotion"
 * extra. It restores the previous notifier and sets the layout. Each setContentView variant fires
 * the notifier, which calls onViewChanged to bind the toolbar, search, list and continue views and
 * then init(). SelectGiftBuilder builds the launching intent from a Context or a Fragment.
 */
package talbetra.com.napps.gift.select;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;


import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.checkout.Promotion;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import org.androidannotations.api.view.OnViewChangedListener;

public final class SelectGiftActivity_
    extends SelectGiftActivity
    implements HasViews, OnViewChangedListener
{

    public final static int NONE = 0;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SelectGiftActivity_() {
        // Leftover allocation; the map is not kept.
        new HashMap<>();
    }

    /**
     * Runs before super.onCreate, so the singletons, adapter and promotion are in place before any
     * base-class setup reads them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        adapter = new SelectGiftAdapter(this, null);
        injectExtras_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the current notifier makes the registration inside init_ attach to this
        // activity's notifier. The old one is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, so the view binding and init() happen here,
        // at the end of onCreate.
        setContentView(R.layout.activity_select_gift);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout);
        mBottomNavigationStub = (ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mSearchView = (RelativeLayout) hasViews.internalFindViewById(R.id.search_view);
        mSearchText = (NStyleEditText) hasViews.internalFindViewById(R.id.search_text);
        mSearchClear = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mSearchMic = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = (OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule);
        searchBtn = (ImageButton) hasViews.internalFindViewById(R.id.search_imageButton);
        giftList = (RecyclerView) hasViews.internalFindViewById(R.id.list_gift);
        giftContinue = (NStyleTextView) hasViews.internalFindViewById(R.id.gift_continue);
        // Called last, after every view field has been assigned.
        init();
    }

    /**
     * A missing bundle or missing key leaves promotion unchanged. The key matches the one written
     * by withPromotion.
     */
    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mPromotion")) {
                promotion = ((Promotion)(extras_.getSerializable("mPromotion")));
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
        // Re-reads the extras so promotion follows the new intent. Views are not re-bound.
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

    public static class SelectGiftBuilder
        extends ActivityIntentBuilder<SelectGiftActivity_.SelectGiftBuilder>
    {

        /**
         * Set only by the Fragment constructor. When it is non-null, startForResult routes through
         * the fragment so the result comes back to it.
         */
        public Fragment fragment_;

        public SelectGiftBuilder(Context context) {
            super(context, SelectGiftActivity_.class);
        }

        public SelectGiftActivity_.SelectGiftBuilder withPromotion(Promotion mPromotion) {
            return super.extra("mPromotion", mPromotion);
        }

        /**
         * Uses the fragment if one is set, otherwise the Activity context with the request code. A
         * non-Activity context falls back to a plain startActivity, which passes no request code,
         * so no result is delivered.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

        public SelectGiftBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the builder context.
            super(fragment.getActivity(), SelectGiftActivity_.class);
            fragment_ = fragment;
        }

    }

}
