/*
 * Subclass of DeepLinkActivity that fills the parent's dependency fields and view fields around
 * the parent's lifecycle. onCreate makes this instance's notifier current, registers the activity
 * on it, sets the application, analytics and REST client, and only then runs super.onCreate. It
 * then restores the earlier notifier and loads the splash layout. Every setContentView overload
 * fires the notifier, which calls onViewChanged. onViewChanged looks up the parent's view fields
 * and finishes with init(), so init() always sees freshly bound views.
 */
package talbetra.com.napps.deeplink;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import br.com.talbetra.ui.custom.customview.NStyleEditText;

import com.shoestock.R;

import app.launch.DeepLinkActivity;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class DeepLinkActivity_ extends DeepLinkActivity implements HasViews, ViewChangedListener {
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public DeepLinkActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong T fails only at the caller's assignment; an id missing
        // from the current layout gives null.
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered next is added to whichever notifier is current, which is this
        // activity's own notifier until it is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        CustomApplication_.getInstance();
        // These are assigned before super.onCreate so that the parent's onCreate can already use
        // them.
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, and through the override below it triggers onViewChanged and
        // therefore init().
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids absent from activity_splash_screen leave the matching field null.
        mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
        mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mSearchView = hasViews.internalFindViewById(R.id.search_view);
        mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule);
        searchBtn = hasViews.internalFindViewById(R.id.search_imageButton);
        // search_text must be an NStyleEditText or this cast throws.
        mSearchText = (NStyleEditText) hasViews.internalFindViewById(R.id.search_text);
        // Called last so that init() can rely on every field assigned above.
        init();
    }
}
