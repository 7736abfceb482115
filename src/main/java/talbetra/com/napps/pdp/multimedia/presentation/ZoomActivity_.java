/*
 * Builds the product image zoom screen on top of ProductZoomActivity. onCreate injects the
 * application, analytics and API singletons and reads the launch extras before the parent's
 * onCreate runs, then sets the zoom layout. Every setContentView overload fires the notifier, and
 * its onViewChanged binds the toolbar, search, pager and tab views, wires the close button to back
 * navigation and finally calls init(). IntentBuilder writes the same extra keys that injectExtras_
 * reads, so the two must stay in step.
 */
package talbetra.com.napps.pdp.multimedia.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.shoestock.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.productimage.ProductZoomActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import app.binding2.ViewChangedListener;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ZoomActivity_ extends ProductZoomActivity implements HasViews, ViewChangedListener {
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    public static final int defaultCode = 0;

    public ZoomActivity_() {
        // the created map is discarded
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering while this activity's notifier is current attaches onViewChanged to it; the
        // previous notifier is restored once the parent's onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // Extras are read before super.onCreate so the image list, video URL, position and SKU are
        // already set when the parent's onCreate runs.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below, which triggers onViewChanged and therefore
        // init().
        setContentView(R.layout.activity_zoom);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so views are bound whichever way the
        // layout is supplied; every call rebinds the views and runs init() again.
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

    public final void injectExtras_() {
        // With no extras bundle all four fields stay untouched; each key is optional and read only
        // when present, so an absent key keeps the field's current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mZoomImages")) {
                imageZoomList = extras_.getStringArrayList("mZoomImages");
            }
            if (extras_.containsKey("mVideoUrl")) {
                videoUrl = extras_.getString("mVideoUrl");
            }
            if (extras_.containsKey("mCurrentPosition")) {
                setCurrentPosition(extras_.getInt("mCurrentPosition"));
            }
            if (extras_.containsKey("mProductSku")) {
                sku = extras_.getString("mProductSku");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // When a new intent replaces the current one its extras are read again; keys missing from
        // the new intent leave the earlier values in place.
        super.setIntent(newIntent);
        injectExtras_();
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
        zoomButtonsView = ((NStyleImageView) hasViews.internalFindViewById(R.id.close_button));
        viewPager = ((ViewPager2) hasViews.internalFindViewById(R.id.view_pager_product_image));
        tabLayout = ((TabLayout) hasViews.internalFindViewById(R.id.view_pager_indicator));
        // Tapping the close button behaves like the back key; if the layout lacks it, no listener
        // is attached.
        if (zoomButtonsView!= null) {
            zoomButtonsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZoomActivity_.this.onBackPressed();
                }
            });
        }
        // init() runs last so every field above is already assigned when it is called.
        init();
    }

    /**
     * Builds the launch intent for this activity; each setter stores one extra under the exact key
     * that injectExtras_ reads back.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<ZoomActivity_.IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, ZoomActivity_.class);
        }

        public ZoomActivity_.IntentBuilder zoomImages(ArrayList<String> mZoomImages) {
            return super.extra("mZoomImages", mZoomImages);
        }

        public ZoomActivity_.IntentBuilder videoUrl(String mVideoUrl) {
            return super.extra("mVideoUrl", mVideoUrl);
        }

        public ZoomActivity_.IntentBuilder currentPosition(int mCurrentPosition) {
            return super.extra("mCurrentPosition", mCurrentPosition);
        }

        public ZoomActivity_.IntentBuilder productSku(String mProductSku) {
            return super.extra("mProductSku", mProductSku);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Context context = this.context;
            // From an Activity the request code and options go to startActivityForResult; from any
            // other context the activity is started with startActivity, which takes no request
            // code.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(this.intent, lastOptions);
            }
            return new PostActivityStarter(this.context);
        }

    }

}
