/*
 * Extends ChangePaymentActivity, filling its dependencies before the base onCreate and binding its
 * views afterwards. onCreate makes this instance's notifier current and registers this instance as
 * its listener. It sets the application, analytics and mApi, runs super.onCreate, restores the
 * previous notifier, then inflates the change-payment layout. Each setContentView overload fires
 * the notifier, which runs onViewChanged to look up the toolbar and search views and then call
 * init(). No intent extras or click handlers are wired here.
 */
package talbetra.com.napps.myorders;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import payment.ChangePaymentActivity;

import app.binding2.ViewChangedListener;

public final class ChangePaymentActivity_
        extends ChangePaymentActivity
        implements HasViews, ViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChangePaymentActivity_() {
        super();
        // Allocated and discarded right away
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is restored once super.onCreate is done; registration lands on
        // onViewChangedNotifier_ because it is current here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // The fields above are assigned first so the base onCreate can already use them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the restore still reaches onViewChanged, because the listener was stored
        // on the instance field.
        setContentView(R.layout.activity_change_payment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call repeats the lookups in onViewChanged and calls init() again.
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
        mAppBarLayout = hasViews.internalFindViewById(R.id.app_bar_layout);
        mBottomNavigationStub = hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mSearchView = hasViews.internalFindViewById(R.id.search_view);
        mSearchViewEditText = hasViews.internalFindViewById(R.id.search_text);
        mSearchClear = hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mSearchMic = hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = hasViews.internalFindViewById(R.id.onBoardingModule);
        searchBtn = hasViews.internalFindViewById(R.id.search_imageButton);
        // mSearchText becomes the same view as mSearchViewEditText; a null lookup stays null, but
        // a search_text view of another type throws ClassCastException.
        mSearchText = (br.com.talbetra.ui.custom.customview.NStyleEditText) mSearchViewEditText;
        // Runs after every view field is assigned, so init() sees the bound views.
        init();
    }
}
