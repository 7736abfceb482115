/*
 * Builds the exchange-detail screen on top of ExchangeDetailsActivity. onCreate fills the base
 * class's service fields and the rmaNumber extra, runs the base onCreate, then inflates the
 * layout. Every setContentView overload then notifies this activity's own notifier, which calls
 * back onViewChanged. That callback binds each view field by id and finally calls init(), so init
 * always sees the fields already set. A later setIntent re-reads the extras, so rmaNumber follows
 * the newest intent.
 */
package talbetra.com.napps.exchange.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import org.androidannotations.api.view.OnViewChangedListener;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;
import com.viewpagerindicator.CirclePageIndicator;

import exchange.ExchangeDetailsActivity;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.util.AppImageUtils;

import talbetra.com.napps.view.BaseEmptyView;

public final class ExchangeDetailsActivity_
    extends ExchangeDetailsActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExchangeDetailsActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make this activity's notifier the current one while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // This registers with whichever notifier is current, which at this point is
        // onViewChangedNotifier_, so its later notifyViewChanged calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The services are assigned before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        dependency = AppImageUtils.getInstance(this);
        // rmaNumber is read before super.onCreate for the same reason: base creation can already
        // rely on it.
        injectExtras_();
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so the swap lasts only through base
        // creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout goes last; the override below turns this into onViewChanged, so view binding
        // and init() finish inside onCreate.
        setContentView(R.layout.activity_exchange_details);
    }

    /**
     * With no extras bundle, or no rmaNumber key, the field keeps its current value. The stored
     * value is cast to Number, so a serializable of another type under that key throws
     * ClassCastException.
     */
    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("rmaNumber")) {
                rmaNumber = ((Number) extras_.getSerializable("rmaNumber"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView, so the views exist when onViewChanged
        // looks them up; the other two overloads follow the same order.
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
    public <T extends View> T internalFindViewById(int id) {
        // This is the lookup onViewChanged uses; an id missing from the layout yields null, and
        // that null is stored in the field as is.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchViewEditText = ((EditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.exchange_detail_progressBar));
        emptyView = ((BaseEmptyView) hasViews.internalFindViewById(R.id.exchange_detail_empty_view));
        viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.exchanges_viewPager));
        pagerIndicator = ((CirclePageIndicator) hasViews.internalFindViewById(R.id.exchanges_pagerIndicator));
        statusStepRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.exchange_status_step_recyclerView));
        productLabel = ((TextView) hasViews.internalFindViewById(R.id.label_exchange_product_textView));
        productImageView = ((ImageView) hasViews.internalFindViewById(R.id.exchange_product_imageView));
        statusItemTitle = ((TextView) hasViews.internalFindViewById(R.id.exchange_status_item_title_textView));
        orderDataLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.exchange_status_order_data_linearLayout));
        detailLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.exchange_detail_linearLayout));
        trackingButton = ((Button) hasViews.internalFindViewById(R.id.exchange_tracking_button));
        // mSearchText is the same object as mSearchViewEditText, seen as an NStyleEditText.
        mSearchText = ((NStyleEditText) mSearchViewEditText);
        // init() runs only after every field above is assigned, which is why it sits at the end of
        // the callback.
        init();
    }

}
