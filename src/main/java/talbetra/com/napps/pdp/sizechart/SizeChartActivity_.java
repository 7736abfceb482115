/*
 * Prepares the size chart screen: it reads the size chart model and product type from the
 * launching intent, injects the application, analytics, REST client and image helper, then sets
 * the layout, and setting the layout binds every view field and calls init(). View binding runs
 * through an OnViewChangedNotifier: onCreate registers this activity as its listener, and each
 * setContentView overload fires it so that onViewChanged looks up the views. A nested builder
 * stores the two extras under the same keys injectExtras_ reads, then starts the activity.
 */
package talbetra.com.napps.pdp.sizechart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppImageUtils;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import sizechart.SizeChartActivity;

public final class SizeChartActivity_
  extends SizeChartActivity
  implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  public static final int DEFAULT_VALUE = 0;
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  public SizeChartActivity_()
  {
    new HashMap<>();
  }
  
  /**
   * Copies the sizeChart and typeProduct extras into fields. A missing bundle or key leaves that
   * field unchanged, and a sizeChart extra that is not a SizeChartModel throws ClassCastException
   * at the cast.
   */
  public final void injectExtras_()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("sizeChart")) {
        this.sizeChartModel = ((SizeChartModel)extras.getSerializable("sizeChart"));
      }
      if (extras.containsKey("typeProduct")) {
        this.mTypeProduct = extras.getString("typeProduct");
      }
    }
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Make this activity's notifier current while it registers itself and its dependencies are injected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Dependencies and extras are assigned before super.onCreate runs, so they are already set
    // while the base class creates itself.
    this.app = CustomApplication_.getInstance();
    this.mAnalytics = BaseAnalytics_.getInstance_(this);
    this.mApi = RestClient_.getInstance_(this);
    this.mImageUtils = AppImageUtils.getInstance(this);
    injectExtras_();
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after the previous notifier is restored; setContentView then fires
    // this activity's own notifier, whose onViewChanged binds the views and calls init().
    setContentView(R.layout.activity_size_chart);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup returns null when activity_size_chart has no view with that id.
    this.mAppBarLayout = ((AppBarLayout)hasViews.internalFindViewById(R.id.app_bar_layout));
    this.mBottomNavigationStub = ((ViewStub)hasViews.internalFindViewById(R.id.bottom_navigation_stub));
    this.mSearchView = ((RelativeLayout)hasViews.internalFindViewById(R.id.search_view));
    this.mSearchText = ((NStyleEditText)hasViews.internalFindViewById(R.id.search_text));
    this.mSearchClear = ((NStyleImageView)hasViews.internalFindViewById(R.id.toolbar_search_clear));
    this.mSearchMic = ((NStyleImageView)hasViews.internalFindViewById(R.id.toolbar_search_mic));
    this.mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
    this.mOnBoardingModule = ((OnBoardingModule)hasViews.internalFindViewById(R.id.onBoardingModule));
    this.searchBtn = ((ImageButton)hasViews.internalFindViewById(R.id.search_imageButton));
    this.mInfoImage = ((NStyleImageView)hasViews.internalFindViewById(R.id.chart_info_imageView));
    this.mContent = ((LinearLayout)hasViews.internalFindViewById(R.id.content_linearLayout));
    this.mDescriptionLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.description_linearLayout));
    this.mChartRecyclerView = ((RecyclerView)hasViews.internalFindViewById(R.id.chart_recyclerView));
    this.mChartLoading = ((ProgressBar)hasViews.internalFindViewById(R.id.chart_progress));
    // init() runs last, so every view field above has been assigned before it uses them.
    init();
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Every setContentView overload notifies listeners, so the view fields are bound again
    // whenever the content is replaced.
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    // Reads the extras again so a replacement intent updates sizeChartModel and mTypeProduct; keys
    // absent from the new intent keep their earlier values.
    injectExtras_();
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewChangedNotifier.notifyViewChanged(this);
  }
  
  public static class SizeChartActivityBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<SizeChartActivityBuilder>
  {
    public SizeChartActivityBuilder(Context context)
    {
      super(context, SizeChartActivity_.class);
    }
    
    public SizeChartActivityBuilder withTypeProduct(String typeProduct)
    {
      // Uses the same key that injectExtras_ reads on the started activity.
      return super.extra("typeProduct", typeProduct);
    }
    
    public SizeChartActivityBuilder withSizeChart(SizeChartModel sizeChart)
    {
      return super.extra("sizeChart", sizeChart);
    }
    
    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      // Only an Activity context can receive a result; any other context starts the screen with
      // startActivity, so requestCode is dropped and no result comes back.
      if ((this.context instanceof Activity)) {
        androidx.core.app.ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        this.context.startActivity(this.intent, this.lastOptions);
      }
      return new PostActivityStarter(this.context);
    }
  }
}
