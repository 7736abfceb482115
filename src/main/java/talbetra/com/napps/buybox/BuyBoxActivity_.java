/*
 * Wires ProductOffersActivity's dependencies, intent extras and views for the buy-box screen.
 * onCreate makes viewNotifier the current static notifier, registers this activity as its
 * listener, and sets the app, analytics and API client. It also reads the SKU and product extras
 * before super.onCreate, then restores the previous notifier and sets the layout. Every
 * setContentView overload then fires viewNotifier, which runs onViewChanged to look up the
 * layout's views and call init() once they are bound. BuyBoxActivityBuilder puts the product and
 * SKU into the intent under the same keys that injectExtras_ reads.
 */
package talbetra.com.napps.buybox;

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

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;
import talbetra.com.napps.pdp.domain.ProductDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;

import app.buybox2.ProductOffersActivity;
import app.buybox2.SkuMiniView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BuyBoxActivity_ extends ProductOffersActivity implements HasViews, ViewChangedListener {

    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public BuyBoxActivity_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration below goes into whichever notifier is current, so viewNotifier must be
        // swapped in first; the previous one is kept so it can be restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate so the dependencies and extras are already set if the
        // superclass uses them during its own onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the notifier is restored; the override still fires viewNotifier directly, so
        // onViewChanged runs here and binds the views from activitiy_buy_box.
        setContentView(R.layout.activitiy_buy_box);
    }

    private void init_(Bundle savedInstanceState) {
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        injectExtras_();
    }

    public final void injectExtras_() {
        // A missing key leaves its field at its previous value, and with no extras at all nothing
        // changes. The casts throw ClassCastException if a key holds a Serializable of another
        // type.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mSku")) {
                mSku = ((SkuDomain) extras_.getSerializable("mSku"));
            }
            if (extras_.containsKey("mProduct")) {
                mProduct = ((ProductDomain) extras_.getSerializable("mProduct"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps mSku and mProduct in step with the replacement intent.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views missing from the current layout come back null and are stored as null; init() runs
        // only after every field is assigned.
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchText = ((NStyleEditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        mSkuMiniView = ((SkuMiniView) hasViews.internalFindViewById(R.id.sku_mini_view));
        mBuyBoxModule = ((BuyBoxModule) hasViews.internalFindViewById(R.id.buy_box_module));
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens after the superclass installs the layout, so lookups see the new views;
        // each call rebinds all fields and runs init() again.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static class BuyBoxActivityBuilder
        extends ActivityIntentBuilder<BuyBoxActivityBuilder> {

        public BuyBoxActivityBuilder(Context context) {
            super(context, BuyBoxActivity_.class);
        }

        public BuyBoxActivityBuilder setProduct( ProductDomain product) {
            // The key must match the one injectExtras_ checks, or the product never reaches the
            // activity.
            return super.extra("mProduct", product);
        }

        public BuyBoxActivityBuilder setSku( SkuDomain sku) {
            return super.extra("mSku", sku);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity context can receive a result; any other context starts the screen
            // with a plain startActivity, so requestCode is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode,lastOptions);
            } else {
                context.startActivity(intent,lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
