/*
 * Splash screen activity that sets its collaborators, inflates the splash layout, and then binds
 * toolbar, search and onboarding views before calling init. onCreate registers the activity on its
 * own notifier, assigns app, mAnalytics and mApi, runs the inherited onCreate, and then sets the
 * content view. Every setContentView overload fires the notifier, which calls onViewChanged to
 * look up the views by id. IntentBuilder starts this activity from a Context or a Fragment, for a
 * result where the caller can receive one.
 */
package talbetra.com.napps.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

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

import app.launch.DeepLinkActivity;
import app.binding2.ViewChangedListener;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class SplashScreenActivity_ extends DeepLinkActivity implements HasViews, ViewChangedListener {

    public final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static final int DEFAULT_FLAG = 0;

    public SplashScreenActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast: if the view with this id has another type, the
        // ClassCastException surfaces where the caller assigns the result, not here.
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration must happen while this activity's notifier is current; the previous one can
        // be restored before setContentView because the notifier field already holds this
        // listener.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields are assigned before super.onCreate, so they already hold values when the
        // inherited onCreate runs.
        app = CustomApplication_.getInstance();
        CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the overridden setContentView, so views are bound and init runs only after
        // all of onCreate's setup above.
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchText = ((NStyleEditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        // init runs only after every field above has been looked up; findViewById gives null for
        // an id absent from the layout, leaving that field null.
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static class IntentBuilder
            extends ActivityIntentBuilder<SplashScreenActivity_.IntentBuilder> {

        public Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, SplashScreenActivity_.class);
        }

        /**
         * Keeping the fragment makes startForResult go through it, so the result is delivered to
         * the fragment rather than to its host activity.
         */
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), SplashScreenActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of choice: the fragment first, then an Activity context with the builder's
            // options; any other context, such as an application context, can only start the
            // activity plainly, so requestCode is not used and no result comes back.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activityContext = ((Activity) context);
                    ActivityCompat.startActivityForResult(activityContext, intent, requestCode,
                            lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
