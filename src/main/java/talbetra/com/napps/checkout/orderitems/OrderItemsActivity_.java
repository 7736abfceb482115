/*
 * An order items screen built on OrderItemsActivity. It injects the app, analytics and API
 * singletons and the intent extras, then binds views and renders the order. onCreate installs its
 * own OnViewChangedNotifier while super.onCreate runs and then restores the previous one. The
 * later setContentView call triggers onViewChanged, which looks up views, runs init and builds one
 * cart item view for each item of every seller freight group. When gifts are present and the
 * store's feature toggle allows it, one promotion view is also built for each gift promotion.
 * Extras come from the keys IntentBuilder writes, and are read again whenever setIntent replaces
 * the intent.
 */
package talbetra.com.napps.checkout.orderitems;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import benefit.BenefitsView;

import benefitmapper.BenefitMapper;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.uicomponents.text.TextUtils;

import cartitem.CartItemPresenter;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import giftmodule.CheckoutGiftModule;

import giftpresenter.GiftModulePresenter;
import giftpresenter.GiftPromotionPresenter;

import giftproduct.GiftProductView_;

import giftpromotion.GiftPromotionView;
import giftpromotion.GiftPromotionView_;

import app.util.FeatureToggleChecker;
import utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.Benefit;
import talbetra.com.napps.model.myorders.Custom;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.cart.CartItem;
import talbetra.com.napps.model.checkout.Promotion;
import talbetra.com.napps.model.checkout.SellerFreightItem;
import talbetra.com.napps.model.gift.GiftProduct;
import talbetra.com.napps.onboarding.OnBoardingModule;
import talbetra.com.napps.pdp.domain.BenefitDomain;

import orderitemspresenter.OrderItemsPresenter;
import orderitemspresenter.ProductImageHelper;

import orderitemsscreen.OrderCartItemView;
import orderitemsscreen.OrderCartItemView_;
import orderitemsscreen.OrderItemsActivity;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import summary.SummaryPresenter;

import org.androidannotations.api.view.OnViewChangedListener;

public final class OrderItemsActivity_ extends OrderItemsActivity implements HasViews, OnViewChangedListener {

    public static final int RESULT_REQUEST_CODE = 0;
    /**
     * Holds this activity as its listener. onCreate registers it while this notifier is the
     * current one, and each setContentView overload calls notifyViewChanged on it.
     */
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public OrderItemsActivity_() {
        new HashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current, so the registration below and any registrations
        // made during super.onCreate attach to it; the previous notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = CustomApplication_.getInstance();
        mAnalytics = BaseAnalytics_.getInstance_(this);
        mApi = RestClient_.getInstance_(this);
        // Extras are injected before super.onCreate, so sellerFreightItems and gifts are already
        // set when the base class's onCreate runs.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, yet still reaches onViewChanged, because
        // setContentView notifies this activity's own notifier field directly.
        setContentView(R.layout.activity_order_items);
    }

    public final void injectExtras_() {
        // A missing key leaves its field unchanged, so a new intent without the key keeps the
        // earlier list; a null bundle changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("mSellerFreightsItems")) {
                sellerFreightItems = ((ArrayList<SellerFreightItem>) extras_.getSerializable("mSellerFreightsItems"));
            }
            if (extras_.containsKey("mGifts")) {
                gifts = ((ArrayList<Promotion>) extras_.getSerializable("mGifts"));
            }
        }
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
    public void setIntent(Intent newIntent) {
        // Rereads the extras from the new intent; views already built in onViewChanged are not
        // rebuilt here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSearchView = (RelativeLayout) hasViews.internalFindViewById(R.id.search_view);
        mSearchClear = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear);
        mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
        mOnBoardingModule = (OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule);
        mSearchMic = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic);
        mSearchViewEditText = (EditText) hasViews.internalFindViewById(R.id.search_text);
        mBottomNavigationStub = (ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub);
        mAppBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout);
        searchBtn = (ImageButton) hasViews.internalFindViewById(R.id.search_imageButton);
        orderItemsContainer = (LinearLayout) hasViews.internalFindViewById(R.id.order_items_container);
        checkoutGiftModule = (CheckoutGiftModule) hasViews.internalFindViewById(R.id.checkout_gift_module);
        scrollContent = (ScrollView) hasViews.internalFindViewById(R.id.scroll_content);

        // The tap is logged under Checkout_Itens before the activity handles back.
        View view = hasViews.internalFindViewById(R.id.order_items_back_button);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderItemsActivity_ activity = OrderItemsActivity_.this;
                    BaseAnalytics_.getInstance_(activity.app).sendTap("Checkout_Itens", "Voltar");
                    activity.onBackPressed();
                }
            });
        }
        // mSearchText is the same view as mSearchViewEditText, cast to NStyleEditText. init runs
        // only after every field above has been assigned.
        mSearchText = ((NStyleEditText) mSearchViewEditText);
        init();

        OrderItemsPresenter itemsPresenter = presenter;
        // Each seller freight group, then each cart item inside it, becomes one row in
        // orderItemsContainer, in list order. Null or empty groups and item lists are skipped, but
        // a null cart item still adds an unbound row.
        if (!CollectionUtils.isNullOrEmpty(sellerFreightItems)) {
            for (SellerFreightItem sellerFreightItem : sellerFreightItems) {
                if (!CollectionUtils.isNullOrEmpty(sellerFreightItem.getItems())) {
                    for (CartItem cartItem : sellerFreightItem.getItems()) {
                        OrderItemsActivity itemsView = (OrderItemsActivity) itemsPresenter.view;
                        // Created in code, so onFinishInflate is called by hand before container
                        // and presenter are read.
                        OrderCartItemView_ cartItemView = new OrderCartItemView_(itemsView.getContext());
                        cartItemView.onFinishInflate();
                        cartItemView.container.setStyle(cartItemView.getContext().getString(R.string.style_cart_item_bg));
                        // 16 dp converted for the screen density, applied above and below the
                        // container only; left and right padding are set to 0.
                        int verticalPadding = NStyleUtils.convertDpToPixel(cartItemView.getResources().getDisplayMetrics().density,
                                "16");
                        cartItemView.container.setPadding(0, verticalPadding, 0, verticalPadding);
                        CartItemPresenter cartItemPresenter = cartItemView.presenter;
                        if (cartItem != null) {
                            if (cartItem.getSeller() != null) {
                                // Copies the item's delivery flag onto its seller before
                                // bindProduct receives that seller.
                                cartItem.getSeller().setNesthoesDelivery(cartItem.isTalbetraDelivery());
                            }
                            cartItemPresenter.bindProduct(cartItem.getPrices(), cartItem.getQuantity(), cartItem.getName(),
                                    cartItem.getImages(), cartItem.getSeller());
                            cartItemPresenter.view.setSku(cartItem.getSku());
                            // getCustom is iterated without a null check, so it must return a list
                            // for every non-null item.
                            for (Custom custom : cartItem.getCustom()) {
                                cartItemPresenter.addCustom(custom.getKey(), custom.getLabel());
                            }
                            cartItemPresenter.view.setQuantity(cartItem.getQuantity());
                            Benefit benefit = cartItem.getBenefit();
                            BenefitsView benefitModule = cartItemPresenter.view.benefitModule;
                            BenefitDomain benefitDomain = BenefitMapper.toDomain(benefit);
                            // Old benefit views are removed first, so bind does not stack
                            // on earlier ones.
                            benefitModule.container.removeAllViews();
                            benefitModule.benefitList.bind(benefitDomain, 94);
                            // The coupon stamp is shown only when the first stamp is interactive;
                            // later stamps are not checked.
                            if (cartItem.getStamps() != null && !cartItem.getStamps().isEmpty()
                                    && cartItem.getStamps().get(0).getInteractive()) {
                                OrderCartItemView orderCartItemView = cartItemPresenter.view;
                                orderCartItemView.couponStamp.setVisibility(View.VISIBLE);
                                orderCartItemView.couponStamp.bind(
                                        orderCartItemView.getResources().getString(R.string.checkout_sku_coupon));
                            }
                            cartItemPresenter.bindPersonalizations(cartItem.getPersonalizations(),
                                    cartItem.getPersonalizationTotalPrices());
                            // Gift wrapping is bound only when the item has one.
                            if (cartItem.getGiftWrapping() != null) {
                                cartItemPresenter.bindGiftWrapping(cartItem.getGiftWrapping());
                            }
                        }
                        itemsView.orderItemsContainer.addView(cartItemView);
                    }
                }
            }
        }
        // gift promotions are listed only when the store enables feature 21
        if (!CollectionUtils.isNullOrEmpty(gifts) && FeatureToggleChecker.isEnabled(itemsPresenter.view.getStoreConfig(), 21)) {
            // The gift module's view is reset once, before any promotion is added. Since gifts is
            // non-empty here, the loop runs at least once and the header is made visible.
            GiftModulePresenter giftPresenter = ((OrderItemsActivity) itemsPresenter.view).checkoutGiftModule.presenter;
            giftPresenter.view.reset();
            for (Promotion promotion : gifts) {
                CheckoutGiftModule giftModule = giftPresenter.view;
                giftModule.header.setVisibility(View.VISIBLE);
                LinearLayout giftList = giftModule.giftList;
                GiftPromotionView_ promotionView = new GiftPromotionView_(giftModule.getContext());
                promotionView.onFinishInflate();
                GiftPromotionPresenter promotionPresenter = promotionView.presenter;
                // A null promotion still adds an empty promotion view followed by a divider.
                if (promotion != null) {
                    HashMap<String, String> properties = promotion.getProperties();
                    // Without a title key in properties, setTitle is not called.
                    if (properties != null && properties.containsKey("title")) {
                        promotionPresenter.view.setTitle(properties.get("title"));
                    }
                    if (!CollectionUtils.isNullOrEmpty(promotion.getGiftItems())) {
                        // Each gift item adds one product view. Name and thumbnail are set only
                        // when present, with index 0 passed to getThumb.
                        for (GiftProduct product : promotion.getGiftItems()) {
                            GiftPromotionView giftPromotionView = promotionPresenter.view;
                            LinearLayout productList = giftPromotionView.productList;
                            GiftProductView_ productView = new GiftProductView_(giftPromotionView.getContext());
                            productView.onFinishInflate();
                            SummaryPresenter productPresenter = productView.presenter;
                            if (product != null) {
                                if (!TextUtils.isNullOrEmpty(product.getName())) {
                                    productPresenter.view.setSubTitle(product.getName());
                                }
                                if (product.getImages() != null && !CollectionUtils.isNullOrEmpty(product.getImages().getThumbs())) {
                                    productPresenter.view.setImage(ProductImageHelper.getThumb(product, 0));
                                }
                            }
                            productList.addView(productView);
                        }
                    }
                }
                giftList.addView(promotionView);
                giftPresenter.view.addDivider();
            }
            // drops the trailing view added after the last promotion
            LinearLayout giftContainer = giftPresenter.view.giftList;
            giftContainer.removeViewAt(giftContainer.getChildCount() - 1);
        }
    }

    /**
     * Writes the same extra keys that injectExtras_ reads; for example, withGifts(list) stores
     * list under mGifts.
     */
    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<OrderItemsActivity_.IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, OrderItemsActivity_.class);
        }

        public OrderItemsActivity_.IntentBuilder withSellerFreightItems(ArrayList<SellerFreightItem> sellerFreightItems) {
            return super.extra("mSellerFreightsItems", sellerFreightItems);
        }

        public OrderItemsActivity_.IntentBuilder withGifts(ArrayList<Promotion> gifts) {
            return super.extra("mGifts", gifts);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            Context context = super.context;
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(super.intent, requestCode, lastOptions);
            } else {
                context.startActivity(super.intent, lastOptions);
            }
            return new PostActivityStarter(super.context);
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }
}
