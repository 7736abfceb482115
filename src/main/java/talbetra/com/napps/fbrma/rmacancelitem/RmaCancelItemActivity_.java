/*
 * Builds the screen where the user picks which items of a return order to act on. The order and
 * its rule arrive as the serializable extras mRmaOrder and mRmaRule, which StarterBuilder writes
 * and injectExtras_ reads. Once the layout is set, onViewChanged binds the views, fills the
 * product list from rmaOrder and loads the order's delivery. The continue button prices the
 * current selection and opens the option screen with the order, rule, selection and title. Because
 * rmaOrder is used right away in onViewChanged, the extra must be present when the screen is
 * created.
 */
package talbetra.com.napps.fbrma.rmacancelitem;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import org.androidannotations.api.view.OnViewChangedListener;

import cancelitem.CancelItemAdapter;
import cancelitem.CancelItemListener;
import cancelitem.RmaCancelItemActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import rmaheaderview.RmaHeader;

import java.util.ArrayList;
import java.util.HashMap;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.core.FunctionExtensionKt;
import talbetra.com.napps.fbrma.rmaoption.RmaOptionActivity_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.model.rma.RmaRule;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import common.CurrencyFormatter;
import utils.RmaTypeTitles;

public final class RmaCancelItemActivity_
    extends RmaCancelItemActivity
    implements HasViews, OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the value 0 and is not read anywhere in this class.
     */
    public static final int NO_FLAGS = 0;

    public RmaCancelItemActivity_() {
        new HashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make this activity's notifier the current one while the base class is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // The adapter exists before any view is bound; its listener stays null until onViewChanged
        // assigns one.
        adapter = new CancelItemAdapter(this, null);
        // Extras are injected before the base onCreate, so rmaOrder and rmaRule are already set
        // for it.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_cancel_order_shipping);
    }

    /**
     * The keys match the ones StarterBuilder writes. A missing key leaves the field unchanged, and
     * a value of another type under a key throws ClassCastException at the cast.
     */
    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("mRmaOrder")) {
                rmaOrder = ((RmaOrder) extras_.getSerializable("mRmaOrder"));
            }
            if (extras_.containsKey("mRmaRule")) {
                rmaRule = ((RmaRule) extras_.getSerializable("mRmaRule"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The base call runs first, so the re-injection reads the new intent's extras.
        injectExtras_();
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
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
        productList = ((RecyclerView) hasViews.internalFindViewById(R.id.product_order_list));
        rmaHeader = ((RmaHeader) hasViews.internalFindViewById(R.id.rma_header));
        {
            View view = hasViews.internalFindViewById(R.id.cancel_order_continue);
            // If the layout has no continue button, no click handler is attached.
            if (view!= null) {
                view.setOnClickListener(
                    new View.OnClickListener() {


                        @Override
                        public void onClick(View view) {
                            RmaCancelItemActivity activity = RmaCancelItemActivity_.this;
                            // The order's price is replaced with the total of the currently
                            // selected products before the order is passed on, so it reflects only
                            // the selection.
                            activity.rmaOrder.setPrice(CurrencyFormatter.totalPrice(activity.selectedProducts));
                            // A new ArrayList of the selection is handed to the builder, and
                            // start() returns the starter that applies the slide animation.
                            new RmaOptionActivity_.RmaOptionIntentBuilder(activity).setRmaOrder(activity.rmaOrder).setRmaRule(activity.rmaRule).setSelectedProducts(new ArrayList<>(activity.selectedProducts)).setActivityTitle(activity.screenTitle).start()
                                    .withAnimation(R.anim.slide_in_from_right, R.anim.slide_out_to_the_left);
                        }

                    });
            }
        }
        mSearchText = ((NStyleEditText) mSearchViewEditText);
        init();
        // Screen setup once the views are bound
        FunctionExtensionKt.blockScreenshot(this);
        // This needs rmaOrder from the mRmaOrder extra; without it, this line throws
        // NullPointerException.
        screenTitle = RmaTypeTitles.fromType(rmaOrder.getType());
        showOptionMenu(false);
        setTitle(screenTitle);
        setupToolbarTitle(true);
        // The list starts empty, with room for as many entries as the order has products.
        selectedProducts = new ArrayList<>(rmaOrder.getProducts().size());
        // Asks the order view model to load the delivery for this order's id and delivery id,
        // using the deliveryParams value.
        orderViewModel.getValue().loadDelivery(rmaOrder.getOrderId(), rmaOrder.getDeliveryId(), deliveryParams.getValue());
        // The listener is set here, after the adapter was created with null in onCreate.
        adapter.listener = new CancelItemListener(this);
        // An orientation of 1 is LinearLayoutManager's vertical orientation; false keeps the items
        // in normal order.
        productList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        productList.setAdapter(adapter);
        // The raw cast requires getProducts() to return an ArrayList at runtime, or it throws
        // ClassCastException.
        adapter.setItems((ArrayList) rmaOrder.getProducts());
        rmaHeader.bind(22, rmaOrder);
    }

    /**
     * Only request code 9998 causes an extra step, a full adapter refresh. Every other code is
     * handled by the base class alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  9998:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds the intent that opens this activity. Its setters store the order and rule under the
     * same keys injectExtras_ reads.
     */
    public static class StarterBuilder
        extends ActivityIntentBuilder<talbetra.com.napps.fbrma.rmacancelitem.RmaCancelItemActivity_.StarterBuilder>
    {

        public StarterBuilder(Context context) {
            super(context, RmaCancelItemActivity_.class);
        }

        public RmaCancelItemActivity_.StarterBuilder setRmaOrder(RmaOrder rmaOrder) {
            return super.extra("mRmaOrder", rmaOrder);
        }

        public RmaCancelItemActivity_.StarterBuilder setRmaRule(RmaRule rmaRule) {
            return super.extra("mRmaRule", rmaRule);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                Activity activity = ((Activity) context);
                Intent intent_ = intent;
                Bundle lastOptions_ = lastOptions;
                activity.startActivityForResult(intent_, requestCode, lastOptions_);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

    }

}
