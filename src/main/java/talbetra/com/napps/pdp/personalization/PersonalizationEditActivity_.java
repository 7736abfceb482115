/*
 * Builds the product personalization edit screen on top of PersonalizationActivity. onCreate
 * injects the application, analytics and API singletons and reads the intent extras into the
 * parent's fields before the parent's onCreate runs, then sets the edit layout. Each
 * setContentView overload fires the notifier, and onViewChanged binds the toolbar, summary,
 * personalization widget, price, buy button and the name and number views. Focus changes on the
 * name and number inputs go to updateNameNumberVisibility, and init() runs once all views are
 * bound.
 */
package talbetra.com.napps.pdp.personalization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import br.com.talbetra.reviews.RatingSummaryView;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.personalizationprice.PersonalizationPriceView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.personalization.PersonalizationActivity;
import app.personalization.ProductSummaryView;
import app.personalization.PersonalizationEditWidget;

import addtocart.buybutton.closures.ProductBuyView;

import app.binding2.ViewChangedListener;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;
import talbetra.com.napps.pdp.CharacteristicsContainer;
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain;
import talbetra.com.napps.pdp.domain.ImagesDomain;
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalizationEditActivity_ extends PersonalizationActivity
        implements HasViews, ViewChangedListener {

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PersonalizationEditActivity_() {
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
        // previous notifier is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // Reading extras first means personalizations, images, size, SKU and the other values are
        // set by the time the parent's onCreate runs.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below, which notifies the listener and so binds the
        // views and calls init().
        setContentView(R.layout.activity_personalization_edit);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads notify after the content is set, so binding happens for any form of
        // setContentView; a repeated call rebinds the views and runs init() again.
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
        // A missing extras bundle skips everything; each key is read only when present, so absent
        // keys leave the field's earlier value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("product_extra_values")) {
                // The extra must be a serialized HashMap of strings; any other stored type fails
                // this cast with a ClassCastException.
                setPersonalizationValues((HashMap<String, String>) extras_.getSerializable("product_extra_values"));
            }
            if (extras_.containsKey("PERSONALIZATION_PRODUCT_EXTRA_VALUES")) {
                // The value must be an ArrayList, but this cast does not check the element type,
                // so wrong elements fail only when they are read.
                personalizations = ((ArrayList<ProductPersonalizationDomain>) extras_.getSerializable("PERSONALIZATION_PRODUCT_EXTRA_VALUES"));
            }
            if (extras_.containsKey("REVIEWS_PRODUCT_EXTRA_VALUES")) {
                ReviewsDetailDomain reviewsDetail = ((ReviewsDetailDomain) extras_.getSerializable("REVIEWS_PRODUCT_EXTRA_VALUES"));
            }
            if (extras_.containsKey("PERSONALIZATION_DOMAIN_EXTRA_VALUES")) {
                personalizationDomain = ((PersonalizationDomain) extras_.getSerializable("PERSONALIZATION_DOMAIN_EXTRA_VALUES"));
            }
            if (extras_.containsKey("NCARD_PERSONALIZATION_EXTRA_VALUES")) {
                ArrayList nCardPersonalization = ((ArrayList) extras_.getSerializable("NCARD_PERSONALIZATION_EXTRA_VALUES"));
            }
            if (extras_.containsKey("NAME_PRODUCT_EXTRA_VALUES")) {
                extras_.getString("NAME_PRODUCT_EXTRA_VALUES");
            }
            if (extras_.containsKey("SELLER_ID_EXTRA_VALUES")) {
                eanCode = extras_.getString("SELLER_ID_EXTRA_VALUES");
            }
            if (extras_.containsKey("IMAGE_PRODUCT_EXTRA_VALUES")) {
                images = ((ImagesDomain) extras_.getSerializable("IMAGE_PRODUCT_EXTRA_VALUES"));
            }
            if (extras_.containsKey("SIZE_PRODUCT_EXTRA_VALUES")) {
                sizeSelected = extras_.getString("SIZE_PRODUCT_EXTRA_VALUES");
            }
            if (extras_.containsKey("SKY_EXTRA_VALUES")) {
                sku = ((SkuDomain) extras_.getSerializable("SKY_EXTRA_VALUES"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent has its extras read again into the same fields; keys it lacks keep
        // the values from the earlier intent.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's view type: a view with the id but another class
        // throws ClassCastException, while a missing id stores null.
        mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
        mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
        mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
        mSearchText = ((NStyleEditText) hasViews.internalFindViewById(R.id.search_text));
        mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
        mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
        searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
        ScrollView mainContainer = ((ScrollView) hasViews.internalFindViewById(R.id.personalization_container));
        headerView = ((ProductSummaryView) hasViews.internalFindViewById(R.id.personalization_description));
        personalizationComponent = ((PersonalizationEditWidget) hasViews.internalFindViewById(R.id.personalization_module));
        CharacteristicsContainer characteristicsContainer = ((CharacteristicsContainer) hasViews.internalFindViewById(R.id.characteristics_container));
        RatingSummaryView ratingSummary = ((RatingSummaryView) hasViews.internalFindViewById(R.id.rating_summary));
        priceView = ((PersonalizationPriceView) hasViews.internalFindViewById(R.id.personalization_total_price));
        buyButtonBinding = ((ProductBuyView) hasViews.internalFindViewById(R.id.pdp_buy_button));
        nameTextView = ((NStyleTextView) hasViews.internalFindViewById(R.id.personalization_name_max));
        numberTextView = ((NStyleTextView) hasViews.internalFindViewById(R.id.personalization_number_max));
        View editName = hasViews.internalFindViewById(R.id.personalization_name_text);
        View editNumber = hasViews.internalFindViewById(R.id.personalization_number_text);
        // Both inputs share one focus handler, which gets the specific input and whether it now
        // has focus; an input missing from the layout gets no listener.
        if (editName != null) {
            editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    updateNameNumberVisibility(view,b);
                }
            });
        }
        if (editNumber != null) {
            editNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    updateNameNumberVisibility(view,b);
                }
            });
        }
        // init() comes after every field above is assigned and both focus listeners are in place.
        init();
    }

}
