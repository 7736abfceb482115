/*
 * Activity subclass of WebPageActivity that fills the parent's fields with dependencies, intent
 * extras and views around its onCreate. onCreate registers itself on its own
 * OnViewChangedNotifier, sets app, analytics and REST client, copies extras, runs the parent
 * onCreate, then inflates the web view layout; each setContentView overload triggers
 * onViewChanged, which looks up views by id and calls init. The nested IntentBuilder writes the
 * extra keys that injectExtras_ reads and starts the activity from a fragment, an activity or a
 * plain context.
 */
package talbetra.com.napps.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.webpage.WebPageActivity;

public final class WebViewActivity_ extends WebPageActivity implements HasViews, OnViewChangedListener {
    public static final int UNSET = 0;

    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();// installed as the current notifier while onCreate runs; the previous one is restored afterwards.

    public WebViewActivity_() {
        new HashMap();
    }

    /**
     * Each setter stores its value under the extra key that injectExtras_ reads back and returns
     * the builder for chaining.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<WebViewActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, WebViewActivity_.class);
        }

        /**
         * The fragment is kept so startForResult can route the result to it; its activity becomes
         * the context, so it should be attached here.
         */
        public IntentBuilder(Fragment fragment_) {
            super(fragment_.getActivity(), WebViewActivity_.class);
            fragment = fragment_;
        }

        public WebViewActivity_.IntentBuilder setScreenName(String mScreenName) {
            return super.extra("mScreenName", mScreenName);
        }

        public WebViewActivity_.IntentBuilder setToolbarTitle(String mToolbarTitle) {
            return super.extra("mToolbarTitle", mToolbarTitle);
        }

        /**
         * This value lands in backTrackingLabel on the activity.
         */
        public WebViewActivity_.IntentBuilder setTypeProduct(String mTypeProduct) {
            return super.extra("mTypeProduct", mTypeProduct);
        }

        public WebViewActivity_.IntentBuilder setUrl(String mUrl) {
            return super.extra("mUrl", mUrl);
        }

        /**
         * A fragment receives the result itself; an Activity context gets it with the stored
         * options; any other Context can only start the activity, so requestCode is dropped there.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Registration attaches to whichever notifier is current, so it must follow the swap;
        // otherwise setContentView's notification would never reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields and the extras are set before super.onCreate, so the parent's onCreate can
        // already read them.
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        restClient = RestClient_.getInstance_(this);
        restClient = RestClient_.getInstance_(this);
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Set after the parent onCreate and the notifier restore; it notifies viewChangedNotifier_
        // directly, so view binding and init run now.
        setContentView(R.layout.activity_webview);
    }

    /**
     * Only keys present are copied, so a missing key keeps the field's current value and a null
     * bundle changes nothing.
     */
    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("mScreenName")) {
                extras_.getString("mScreenName");
            }
            if (extras_.containsKey("mUrl")) {
                this.url = (extras_.getString("mUrl"));
            }
            if (extras_.containsKey("mToolbarTitle")) {
                this.title = (extras_.getString("mToolbarTitle"));
            }
            if (extras_.containsKey("mTypeProduct")) {
                this.backTrackingLabel = (extras_.getString("mTypeProduct"));
            }
        }
    }

    /**
     * Each overload notifies only after the parent has set the content, so lookups see the new
     * hierarchy; calling any overload again re-binds views and runs init again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Re-reading extras makes url, title and backTrackingLabel follow the new intent for the keys
     * it contains.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Assigns the parent's view fields from the current content; an id missing from the layout
     * leaves its field null. init runs last, after every field is set.
     */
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
        webView = (WebView) hasViews.internalFindViewById(R.id.generic_webview);
        swipeRefresh = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.refresh_webview);
        init();
    }

    /**
     * Unchecked cast: a view of another class than the caller expects fails with
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
