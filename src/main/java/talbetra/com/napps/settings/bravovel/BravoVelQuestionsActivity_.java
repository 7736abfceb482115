/*
 * Assigns PreferenceBaseQuestionsActivity's application, analytics and REST client fields before
 * the base onCreate runs, then sets the questions layout. Every setContentView overload fires this
 * activity's own notifier, which calls back into onViewChanged to look up the views and run
 * init(). Unlike the other activities here, it reads no intent extras.
 */
package talbetra.com.napps.settings.bravovel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.bravovel.PreferenceBaseQuestionsActivity;

import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class BravoVelQuestionsActivity_
    extends PreferenceBaseQuestionsActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public BravoVelQuestionsActivity_() {
        new HashMap<Class<?>, Object>();
    }



    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make this activity's notifier current and register for view-changed callbacks while injecting
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Without this registration, the notifyViewChanged calls in setContentView would reach no
        // listener and the view fields would never be assigned.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // The base onCreate runs with app, mAnalytics and mApi already set but with no views bound
        // yet.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here is the first point at which onViewChanged and init() run.
        setContentView(R.layout.activity_preference_center_questions);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each content change repeats the view lookup and calls init() again.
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
    public void onViewChanged(HasViews hasViews) {
        // Ids missing from the inflated layout leave the matching field null.
        mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
        mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mSearchView = hasViews.internalFindViewById(R.id.search_view);
        mSearchText = hasViews.internalFindViewById(R.id.search_text);
        mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule);
        searchBtn = hasViews.internalFindViewById(R.id.search_imageButton);
        // init() comes after every lookup so it can use all of the fields above.
        init();
    }

}
