/*
 * Sets up the zoom screen activity. onCreate installs its own notifier, registers itself, fetches
 * the application, analytics and REST client instances, and copies intent extras into fields
 * before super.onCreate runs. Setting the activity_zoom content then triggers onViewChanged, which
 * binds the toolbar, search, pager and close views, wires the close button to back navigation and
 * finally calls init. ZoomActivityIntentBuilder writes the same three extra keys that
 * injectExtras_ reads, which lets a caller pass the images, the position and the SKU.
 */
package talbetra.com.napps.pdp.zoom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;
import talbetra.com.napps.view.CustomViewPager;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import rn.ActivityBase;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import up.CartItemCallbacks;

public final class ZoomActivity_
    extends ActivityBase
    implements HasViews, CartItemCallbacks
{

    public final static int DEFAULT_POSITION = 0;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ZoomActivity_() {
        // The map is not stored.
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Register this activity while its own notifier is current, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // Extras are injected before super.onCreate, so superclass code already sees zoomImages,
        // currentPosition and productSku.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This is called last, after the notifier is restored. The overridden setContentView fires
        // viewNotifier, so views are bound and init runs only once extras and services are in
        // place.
        setContentView(R.layout.activity_zoom);
    }

    public final void injectExtras_() {
        // Each field is overwritten only when its key is present, so a missing key keeps the
        // field's earlier value. With no extras at all, nothing changes.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mZoomImages")) {
                zoomImages = ((ArrayList<String> ) extras_.getStringArrayList("mZoomImages"));
            }
            if (extras_.containsKey("mCurrentPosition")) {
                currentPosition = (extras_.getInt("mCurrentPosition"));
            }
            if (extras_.containsKey("mProductSku")) {
                productSku = (extras_.getString("mProductSku"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Every setContentView overload notifies after the content is set, so calling any of them
     * again rebinds all view fields and runs init again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras lets a new intent replace the values from the starting one, but views
        // are not rebound.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchViewEditText = ((EditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = ((View) hasViews.internalFindViewById(R.id.circular_review));
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        closeButton = ((NStyleImageView) hasViews.internalFindViewById(R.id.close_button));
        viewPager = ((CustomViewPager) hasViews.internalFindViewById(R.id.view_pager_product_image));
        viewPagerIndicator = ((CirclePageIndicator) hasViews.internalFindViewById(R.id.view_pager_indicator));
        // The close button is optional: without close_button in the layout no listener is set.
        // Otherwise a tap on it behaves like the back key.
        if (closeButton!= null) {
            closeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ZoomActivity_.this.onBackPressed();
                }

            }
            );
        }
        // mSearchText is the same search_text view treated as an NStyleEditText. The cast throws
        // if the layout holds a plain EditText there.
        mSearchText = ((NStyleEditText) mSearchViewEditText);
        // init comes last so it can rely on every field above being assigned.
        init();
    }

    public static class ZoomActivityIntentBuilder
        extends ActivityIntentBuilder<ZoomActivity_.ZoomActivityIntentBuilder>
    {


        public ZoomActivityIntentBuilder(Context context) {
            super(context, ZoomActivity_.class);
        }

        /**
         * These keys must match the ones read in injectExtras_, or the zoom screen leaves that
         * field unset.
         */
        public ZoomActivity_.ZoomActivityIntentBuilder setProductSku(String productSku) {
            return super.extra("mProductSku", productSku);
        }

        public ZoomActivity_.ZoomActivityIntentBuilder setCurrentPosition(int currentPosition) {
            return super.extra("mCurrentPosition", currentPosition);
        }

        public ZoomActivity_.ZoomActivityIntentBuilder setZoomImages(ArrayList<String> zoomImages) {
            return super.extra("mZoomImages", zoomImages);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                activity.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
