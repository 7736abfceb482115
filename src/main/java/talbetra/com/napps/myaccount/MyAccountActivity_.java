/*
 * Wires MyAccountActivity to its layout and services. onCreate makes this instance's
 * OnViewChangedNotifier current and registers the activity on it. It then fills app, mAnalytics
 * and mApi from their singletons, runs the parent onCreate, restores the previous notifier and
 * finally sets the activity_my_account layout. Every setContentView overload notifies the
 * listener, so onViewChanged binds the view fields by id and then calls init. The nested builder
 * makes intents that target this class and can start it with or without a request code.
 */
package talbetra.com.napps.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.binding2.ViewChangedListener;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import app.account.social.MyAccountActivity;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyAccountActivity_ extends MyAccountActivity implements HasViews, ViewChangedListener {
    public static final int DEFAULT_FLAG;
    /**
     * Created per instance in the initializer block. onCreate makes it current while the parent
     * onCreate runs, and each setContentView overload notifies it.
     */
    public final OnViewChangedNotifier viewChangedNotifier;

    public MyAccountActivity_() {
        new HashMap();
    }

    /**
     * Implements HasViews so onViewChanged can look views up. The result takes whatever type the
     * caller expects, so a view of the wrong class shows up as a ClassCastException at the casts
     * in onViewChanged.
     */
    public <T extends View> T internalFindViewById(int viewId) {
        return this.findViewById(viewId);
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier currentNotifier = this.viewChangedNotifier;
        // Keeps the old notifier so it can be put back after the parent onCreate. The registration
        // on the next line goes to the notifier that is current at that moment, which is this
        // instance's.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(currentNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = CustomApplication_.getInstance();
        this.mAnalytics = BaseAnalytics_.getInstance_(this);
        this.mApi = RestClient_.getInstance_(this);
        // Runs after the three fields above are set, so the parent onCreate can already use app,
        // mAnalytics and mApi.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers notifyViewChanged. The view fields stay unset until this
        // line has run.
        this.setContentView(com.shoestock.R.layout.activity_my_account);
    }

    /**
     * An id missing from the current layout leaves its field null, because findViewById returns
     * null for it. This runs on every setContentView call, so the fields are bound again and init
     * is called again each time.
     */
    public void onViewChanged(HasViews views) {
        this.mAppBarLayout = (AppBarLayout) views.internalFindViewById(com.shoestock.R.id.app_bar_layout);
        this.mBottomNavigationStub = (ViewStub) views.internalFindViewById(com.shoestock.R.id.bottom_navigation_stub);
        this.mSearchView = (RelativeLayout) views.internalFindViewById(com.shoestock.R.id.search_view);
        this.mSearchText = (NStyleEditText) views.internalFindViewById(com.shoestock.R.id.search_text);
        this.mSearchClear = (NStyleImageView) views.internalFindViewById(com.shoestock.R.id.toolbar_search_clear);
        this.mSearchMic = (NStyleImageView) views.internalFindViewById(com.shoestock.R.id.toolbar_search_mic);
        this.mCircularReview = views.internalFindViewById(com.shoestock.R.id.circular_review);
        this.mOnBoardingModule = (OnBoardingModule) views.internalFindViewById(com.shoestock.R.id.onBoardingModule);
        this.searchBtn = (ImageButton) views.internalFindViewById(com.shoestock.R.id.search_imageButton);
        // Called last so init sees every bound field.
        this.init();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    static {
        DEFAULT_FLAG = 0;
    }

    {
        this.viewChangedNotifier = new OnViewChangedNotifier();
    }

    public static MyAccountActivityBuilder intent(Context context) {
        return new MyAccountActivityBuilder(context);
    }

    public static class MyAccountActivityBuilder extends ActivityIntentBuilder<MyAccountActivityBuilder> {
        public MyAccountActivityBuilder(Context context) {
            super(context, MyAccountActivity_.class);
        }

        /**
         * With an Activity context, the request code and options go to startActivityForResult.
         * With any other context the activity is started plainly, the request code is dropped and
         * no result comes back. For example, startForResult(5) called with a Service context just
         * opens the screen.
         */
        public PostActivityStarter startForResult(int requestCode) {
            Context context = this.context;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Intent intent = this.intent;
                Bundle lastOptions = this.lastOptions;
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(this.intent, this.lastOptions);
            }
            return new PostActivityStarter(this.context);
        }
    }

}
