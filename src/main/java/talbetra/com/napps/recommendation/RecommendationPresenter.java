/*
 * Renders a recommendation as a RecommendationItemView in a container, configured from public
 * fields the caller sets beforehand: context, lifecycle, fragment or activity, scroll view, screen
 * name and display flags. Rendering is skipped unless an active fragment or an unfinished activity
 * hosts it. Each view gets a RecommendationItemsHandler, so the products it shows reach
 * itemsCallback with the recommendation and position. Preferences come lazily from Koin and store
 * config from the application instance.
 */
package talbetra.com.napps.recommendation;

import recommendation.RecommendationAnalytics;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.lifecycle.Lifecycle;

import app.util.CustomerPreferences;
import app.util.FeatureToggleChecker;

import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.model.response.recommendations.Recommendation;
import br.com.talbetra.nslongpress.view.LongPressWrapper;
import br.com.talbetra.productlist.model.ProductItemViewModel;

import com.shoestock.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseFragment;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.model.database.Prefs_;

import kotlin.jvm.functions.Function4;

import tracking.ProductTrackingInfo;

public class RecommendationPresenter
  implements RecommendationContract
{
  public BaseFragment fragment;
  public BaseActivity activity;
  public Lifecycle lifecycle;
  public Function4<Recommendation, List<ProductItemViewModel>, Integer, List<Integer>, Unit> itemsCallback;
  public ScrollView scrollView;
  public String screenName;
  public boolean hasCustomStyle = false;
  public boolean enableAnimation = true;
  public boolean showPrice = true;
  public int columnCount = 0;
  /**
   * Resolved through Koin on the first getValue call, not at construction.
   */
  public final Lazy<Prefs_> prefsLazy = org.koin.java.KoinJavaComponent.inject(Prefs_.class);
  public final Lazy<RecommendationAnalytics> analyticsLazy = org.koin.java.KoinJavaComponent.inject(RecommendationAnalytics.class);
  public Context context;
  public RecommendationResponsePresenter responsePresenter;
  
  @Override
  public Prefs_ getPrefs()
  {
    return prefsLazy.getValue();
  }
  
  @Override
  public void showLoading() {}
  
  @Override
  public void hideLoading() {}
  
  @Override
  public void renderRecommendations(ViewGroup container, Recommendation recommendation, int position, ProductTrackingInfo trackingInfo, String source)
  {
    // Without an active fragment, only render while the host activity is still alive.
    if (!CustomerPreferences.isFragmentActive(fragment))
    {
      Activity hostActivity = activity;
      if (hostActivity == null || hostActivity.isFinishing()) {
        return;
      }
    }
    // Built in code rather than from XML, so onFinishInflate is called explicitly to inflate the
    // layout and bind the views before any setter below uses them.
    RecommendationItemView itemView = new RecommendationItemView(context);
    itemView.onFinishInflate();
    itemView.setLifecycle(lifecycle);
    itemView.setCompact(hasCustomStyle);
    itemView.setOrientation(columnCount);
    itemView.setShowTitle(showPrice);
    itemView.setPageName(screenName);
    itemView.storeConfig = getStoreConfig();
    itemView.setListener(new RecommendationItemsHandler(this, recommendation, position));
    itemView.bind(recommendation, enableAnimation, trackingInfo, source, position);
    itemView.setId(R.id.recommendation);
    // Visibility tracking starts only when a parent scroll view has been set.
    ScrollView parentScrollView = scrollView;
    if (parentScrollView != null) {
      itemView.startTracking(parentScrollView, trackingInfo, position);
    }
    // With an active fragment the view is inserted at index position, which must lie between 0 and
    // the container's child count or addView throws; otherwise it is appended at the end.
    if (CustomerPreferences.isFragmentActive(fragment)) {
      container.addView(itemView, position);
    } else {
      container.addView(itemView);
    }
    // When the store config reports toggle 24 as enabled, the product list is registered with
    // LongPressWrapper as scrollable.
    if (FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 24)) {
      LongPressWrapper.addScrollable(itemView.getProductList());
    }
  }
  
  @Override
  public void showNetworkError(int messageResId) {}
  
  @Override
  public Context getContext()
  {
    return context;
  }
  
  @Override
  public StoreConfig getStoreConfig()
  {
    // Read from the application instance on every call, not kept in a field.
    return CustomApplication.getInstance().getStoreConfig();
  }
}
