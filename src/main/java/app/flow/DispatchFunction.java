/*
 * Runs one of three callbacks through a single Function2, chosen by kind, with the receiver's type
 * depending on that kind. Kind 0 is a fold step over a coroutine context that counts elements
 * matching a flow's collecting context and rejects emissions from a different Job. Kind 1 forwards
 * a product-list favourite toggle to the fragment's favourites presenter, then sends favourite
 * tracking and, for favourited items, wishlist events to AppsFlyer and the analytics wrapper. Any
 * other kind reports a banner promotion impression for a product list fragment. A receiver that
 * does not match its kind fails with ClassCastException.
 */
package app.flow;

import android.content.Context;

import androidx.fragment.app.Fragment;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;
import br.com.talbetra.banner.ga.BannerTracking;
import br.com.talbetra.core.util.StringUtilsKt;
import br.com.talbetra.weltalor.presentation.presenter.CallbackDispatcher;
import br.com.talbetra.productlist.model.ProductItemViewModel;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.appsflyer.AppsFlyerLib;

import pellenia.ProductListAdapter;
import pellenia.ProductListFragment;
import pellenia.StampSorter;

import app.util.AnalyticsKeys;
import app.util.AppsFlyerTracker;
import app.util.FeatureToggleChecker;
import app.util.PromotionKt;

import coroutines.support.JobHolder;

import coroutines.internal.ChildJob;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.lst.ProductListPresenter;

public final class DispatchFunction implements Function2 {
    public final int kind;
    public final Object receiver;

    /**
     * The argument order is receiver first, then kind, which is the reverse of the field order.
     */
    public DispatchFunction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        JobHolder jobHolder;
        switch (this.kind) {
            case 0:
                // Used as a fold over an emission context: p1 is the running count and p2 is the
                // current element, compared with the element under the same key in the emitter's
                // context.
                FlowEmitter flowEmitter = (FlowEmitter) this.receiver;
                int intValue = ((Number) p1).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                CoroutineContext.Key<?> key = element.getKey();
                CoroutineContext.Element contextElement = flowEmitter.context.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) contextElement;
                    Job emitJob = (Job) element;
                    // Walk up through scope coroutines until the collecting job (or no parent) is reached
                    while (true) {
                        // Once the parent chain runs out, emitJob becomes null, so it can only
                        // match a collector that also has no Job.
                        if (emitJob == null) {
                            emitJob = null;
                            break;
                        } else if (emitJob == collectJob || !(emitJob instanceof ChildJob)) {
                            break;
                        } else if ((jobHolder = ((ChildJob) emitJob).getJobHolder()) != null) {
                            emitJob = jobHolder.getParent();
                        } else {
                            emitJob = null;
                        }
                    }
                    // When neither context has a Job, both are null and the element adds nothing.
                    // For example, if the Job and the dispatcher both match, a fold starting at 0
                    // returns 1 and then 2.
                    if (emitJob == collectJob) {
                        if (collectJob != null) {
                            intValue++;
                        }
                    } else {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                } else if (element == contextElement) {
                    intValue++;
                } else {
                    // MIN_VALUE marks a mismatch, and later increments leave the sum negative, so
                    // it can no longer equal a count of matching elements.
                    intValue = Integer.MIN_VALUE;
                }
                return Integer.valueOf(intValue);
            case 1: {
                ProductListAdapter adapter = (ProductListAdapter) this.receiver;
                ProductItemViewModel model = (ProductItemViewModel) p1;
                Integer position = (Integer) p2;
                ProductListAdapter.Listener listener = adapter.listener;
                // With no listener attached, the toggle is dropped and only Unit is returned.
                if (listener != null) {
                    int positionValue = position;
                    // Assumes the listener is a CallbackDispatcher whose target is the
                    // ProductListFragment.
                    ProductListFragment productListFragment = (ProductListFragment) ((CallbackDispatcher) listener).target;
                    productListFragment.favoritesPresenter.getValue().favoriteSelected(model.getCode(), model.getFavorite(), positionValue);
                    // The presenter is told about the toggle even when the fragment is detached;
                    // only the tracking below needs a context.
                    if (productListFragment.getContext() != null) {
                        ProductListPresenter presenter = productListFragment.productListPresenter.getValue();
                        Context context = productListFragment.getContext();
                        String productType = model.getProductType();
                        boolean favorite = model.getFavorite();
                        boolean trackingFlag = productListFragment.favoriteTrackingFlag;
                        presenter.tracker.trackFavorite(context, productType, favorite, trackingFlag);
                        // Wishlist events are sent only while the model reports favourite as true.
                        if (model.getFavorite()) {
                            String code = model.getCode();
                            // Prices are divided by 100, so a stored 12990 is reported as 129.9.
                            double listPrice = model.getListPrice() / 100.0;
                            double salePrice = model.getSalePrice() / 100.0;
                            ArrayList firstStamps = new ArrayList<>();
                            ArrayList secondStamps = new ArrayList<>();
                            ArrayList thirdStamps = new ArrayList<>();
                            ArrayList fourthStamps = new ArrayList<>();
                            ArrayList fifthStamps = new ArrayList<>();
                            ArrayList sixthStamps = new ArrayList<>();
                            // Sorts the product's stamps into the lists sent to analytics
                            model.getStamps().forEach(new StampSorter(firstStamps, sixthStamps, secondStamps, thirdStamps, fourthStamps, fifthStamps));
                            Context wishlistContext = productListFragment.getContext();
                            // The AppsFlyer event needs both store-config feature 15 to be enabled
                            // and a non-empty dev key string.
                            if (FeatureToggleChecker.isEnabled(CustomApplication.getInstance().getStoreConfig(), 15)
                                    && !TextUtils.isNullOrEmpty("YOUR_APPSFLYER_DEV_KEY")) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("af_content_type", "product");
                                map.put("af_content_id", code);
                                // AppsFlyer receives only the list price, while the analytics
                                // wrapper below also gets the sale price.
                                map.put("af_price", listPrice);
                                map.put("af_currency", wishlistContext.getString(com.shoestock.R.string.currency_code));
                                map.put("af_quantity", 1);
                                AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
                                // Default parameters are merged into the map before logging, so
                                // they travel with the event.
                                AppsFlyerTracker.addDefaultParams(map);
                                appsFlyer.logEvent(wishlistContext, "af_add_to_wishlist", map);
                            }
                            // This is sent whether or not the AppsFlyer branch ran. Each stamp
                            // list is rendered with toString, such as "[a, b]", then passed
                            // through AnalyticsKeys.normalize.
                            JavaWrapperSendAnalytics.faDispatchAddToWishList(code, listPrice,
                                    productListFragment.getContext().getString(com.shoestock.R.string.currency_code),
                                    model.getTitle(), model.getBrand(), model.getCategory(), salePrice,
                                    AnalyticsKeys.normalize(firstStamps.toString()), AnalyticsKeys.normalize(secondStamps.toString()),
                                    AnalyticsKeys.normalize(thirdStamps.toString()), AnalyticsKeys.normalize(fourthStamps.toString()),
                                    AnalyticsKeys.normalize(fifthStamps.toString()), AnalyticsKeys.normalize(sixthStamps.toString()));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // requireContext below throws IllegalStateException if this fragment is not
                // attached.
                Fragment fragment = (ProductListFragment) this.receiver;
                BannerTracking tracking = (BannerTracking) p1;
                // The label is derived from the parsed target URL, while the URL that gets
                // reported has its query string stripped.
                String targetLabel = PromotionKt.targetLabel(PromotionKt.parseUrl(tracking.getUrlTarget()));
                String imageUrl = PromotionKt.resolveImageUrl(tracking.getUrlImage(), fragment.requireContext());
                String targetUrl = StringUtilsKt.removeQueryStringUrl(tracking.getUrlTarget());
                JavaWrapperSendAnalytics.sendViewPromotion(imageUrl, tracking.getName(), targetUrl, tracking.getId(),
                        "Impressions_Search", "Enhanced_Promoview", targetLabel, "search");
                // Returns TRUE after each impression is sent.
                return Boolean.TRUE;
            }
        }
    }
}
