/*
 * Assigns BravoVelActivity's shared application, analytics and REST client instances and its
 * questionnaire extra before the base onCreate runs, then binds the layout's views once content is
 * set. Each setContentView overload fires this activity's OnViewChangedNotifier, and the activity
 * is registered on it as a listener. That callback looks up the views and then calls init(). The
 * nested builder writes the questionnaire under the same "mQuestion" key that injectExtras_ reads.
 */
package talbetra.com.napps.settings.bravovel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.bravovel.BravoVelActivity;

import br.com.talbetra.bravovel.domain.model.AllItemsBody;

import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Activity subclass that fills BravoVelActivity's application, analytics, REST client,
 * questionnaire and view fields before the base class code uses them.
 */
public final class BravoVelActivity_
    extends BravoVelActivity
    implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public static final int defaultValue = 0;

    public BravoVelActivity_() {

        new HashMap<Class<?>, Object>();
    }

    /**
     * Assigns questionnaire only when the intent has extras and contains "mQuestion", so a missing
     * key keeps the earlier value. The cast throws ClassCastException if another Serializable type
     * was stored under that key.
     */
    public final void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mQuestion")) {
                this.questionnaire = ((AllItemsBody) extras_.getSerializable("mQuestion"));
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
        // Registering on the notifier just made current is what lets the later notifyViewChanged
        // calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // Runs before super.onCreate so the base class already sees questionnaire, as it does app,
        // mAnalytics and mApi.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so the view fields are still null during the base onCreate
        // and are first filled when this call fires onViewChanged.
        setContentView(R.layout.activity_preference_center);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every call re-runs onViewChanged, so the views are looked up again and init() runs once
        // more.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the replacement intent; keys it lacks keep their earlier values.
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
        // findViewById returns null for ids absent from the current layout, so any of these fields
        // may be null.
        mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
        mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mSearchView = hasViews.internalFindViewById(R.id.search_view);
        mSearchText = hasViews.internalFindViewById(R.id.search_text);
        mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule);
        searchBtn = hasViews.internalFindViewById(R.id.search_imageButton);
        init();
    }

    public static class BravoVelActivityBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<BravoVelActivity_.BravoVelActivityBuilder>
    {

        public Fragment fragment_;

        /**
         * The fragment's host activity becomes the intent's context, and the fragment is kept for
         * startForResult.
         */
        public BravoVelActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), BravoVelActivity_.class);
            fragment_ = fragment;
        }

        public BravoVelActivity_.BravoVelActivityBuilder setQuestion(AllItemsBody question) {
            return super.extra("mQuestion", question);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment receives the result in its onActivityResult, and lastOptions is not
            // passed. An Activity context starts for result with options. Any other context just
            // starts the activity, so requestCode is dropped and no result returns.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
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

}
