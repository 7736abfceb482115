/*
 * Sets up the profession selector screen. onCreate fills the app, analytics and REST client fields
 * and runs the parent setup while this instance's notifier is the current one. It then restores
 * the previous notifier and sets the layout. Through the setContentView overrides, that calls
 * onViewChanged to bind views and run init(). It reads no intent extras and has no builder.
 */
package talbetra.com.napps.ncard.surprised.professionselector;

import android.view.View;
import android.view.ViewGroup;

import br.com.talbetra.ui.custom.customview.NStyleEditText;

import java.util.HashMap;


import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NcardProfessionSelectorActivity_
    extends NcardProfessionSelectorActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NcardProfessionSelectorActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // This notifier must be current when the listener registers. The previous one is put back
        // once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the restore. The override fires onViewChanged, which binds the views and
        // calls init().
        setContentView(com.shoestock.R.layout.activity_profession_selector);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = hasViews.internalFindViewById(com.shoestock.R.id.app_bar_layout);
        mBottomNavigationStub = hasViews.internalFindViewById(com.shoestock.R.id.bottom_navigation_stub);
        mSearchView = hasViews.internalFindViewById(com.shoestock.R.id.search_view);
        mSearchText = hasViews.internalFindViewById(com.shoestock.R.id.search_text);
        mSearchClear = hasViews.internalFindViewById(com.shoestock.R.id.toolbar_search_clear);
        mSearchMic = hasViews.internalFindViewById(com.shoestock.R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(com.shoestock.R.id.circular_review);
        mOnBoardingModule = hasViews.internalFindViewById(com.shoestock.R.id.onBoardingModule);
        searchBtn = hasViews.internalFindViewById(com.shoestock.R.id.search_imageButton);
        // init() runs after every field is looked up. Any later setContentView call repeats both
        // steps, and a view missing from the layout leaves its field null.
        init();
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

}
