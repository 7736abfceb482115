/*
 * Extends ChangePaymentSuccessActivity, filling its dependencies before the base onCreate and
 * binding its views afterwards. onCreate makes this instance's notifier current and registers this
 * instance as its listener. It sets the application, analytics and mApi, runs super.onCreate,
 * restores the previous notifier, then inflates the success layout. Each setContentView overload
 * fires the notifier, which runs onViewChanged to look up the toolbar and search views and finally
 * call init().
 */
package talbetra.com.napps.myorders.changepayment.feedback;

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

import paymentfeedback.ChangePaymentSuccessActivity;

import app.binding2.ViewChangedListener;

public final class ChangePaymentSuccessActivity_
        extends ChangePaymentSuccessActivity
        implements HasViews, ViewChangedListener {

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Without an explicit call, the superclass no-argument constructor still runs first.
     */
    public ChangePaymentSuccessActivity_() {
        // Allocated and discarded right away
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is kept for the restore below; registration is attached to
        // onViewChangedNotifier_ while it is current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // The dependency fields are set before this call so the base onCreate can use them.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation comes after the restore yet still triggers onViewChanged, since the listener
        // lives on the instance field.
        setContentView(R.layout.activity_change_payment_success);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so the layout can be swapped by any of them and views are
        // looked up again.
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
        // mSearchText aliases the view found as search_text; a view of another type there throws
        // ClassCastException.
        mSearchText = (br.com.talbetra.ui.custom.customview.NStyleEditText) mSearchViewEditText;
        // Called last so init() works with the view fields already assigned.
        init();
    }
}
