/*
 * Sets up the country picker screen by filling in the dependencies and view fields of
 * SelectCountryActivity, then applying the chosen country. onCreate makes this activity's notifier
 * current, runs init_ to register the activity and fetch the application, analytics and REST
 * client, then calls the base onCreate. It restores the previous notifier and inflates the layout.
 * Each setContentView overload fires the notifier, which calls onViewChanged to bind views, attach
 * the confirm-button handler and call init(). Confirming a country switches the locale, resets the
 * campaign and restarts the app at the splash screen.
 */
package talbetra.com.napps.country;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.google.android.material.appbar.AppBarLayout;

import requests.RequestCodes;

import campaign.CampaignSession;

import compat.CompatUtils;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;
import talbetra.com.napps.splash.SplashScreenActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import views.OnViewChangedListener;

import country.SelectCountryActivity;
import country.CountrySelection;

import locale.LocaleProvider;

public final class SelectCountryActivity_ extends SelectCountryActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Each activity instance has its own notifier, and every setContentView overload fires it so
   * that onViewChanged runs once the views exist.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public SelectCountryActivity_()
  {
    new HashMap();
  }

  /**
   * Runs only from onCreate while onViewChangedNotifier_ is the current notifier, so the static
   * registration attaches this activity to its own notifier.
   */
  private void init_()
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // These fields are set before super.onCreate, so they are already filled when the base class's
    // onCreate runs.
    this.app = CustomApplication_.getInstance();
    this.mAnalytics = BaseAnalytics_.getInstance_(this);
    this.mApi = RestClient_.getInstance_(this);
  }

  /**
   * onViewChanged looks views up through this method, which returns null for an id missing from
   * the inflated layout.
   */
  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Make this activity's notifier current while initialising, then restore the previous one
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.currentNotifier;
    OnViewChangedNotifier.currentNotifier = this.onViewChangedNotifier_;
    init_();
    // The previous notifier is put back only after the base onCreate, so any listener registered
    // during that call also attaches to this activity.
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.currentNotifier = localOnViewChangedNotifier;
    setContentView(com.shoestock.R.layout.activity_select_country);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.mAppBarLayout = ((AppBarLayout)hasViews.internalFindViewById(com.shoestock.R.id.app_bar_layout));
    this.mBottomNavigationStub = ((ViewStub)hasViews.internalFindViewById(com.shoestock.R.id.bottom_navigation_stub));
    this.mSearchView = ((RelativeLayout)hasViews.internalFindViewById(com.shoestock.R.id.search_view));
    this.mSearchViewEditText = ((EditText)hasViews.internalFindViewById(com.shoestock.R.id.search_text));
    this.mSearchClear = ((NStyleImageView)hasViews.internalFindViewById(com.shoestock.R.id.toolbar_search_clear));
    this.mSearchMic = ((NStyleImageView)hasViews.internalFindViewById(com.shoestock.R.id.toolbar_search_mic));
    this.mCircularReview = hasViews.internalFindViewById(com.shoestock.R.id.circular_review);
    this.mOnBoardingModule = ((OnBoardingModule)hasViews.internalFindViewById(com.shoestock.R.id.onBoardingModule));
    this.searchBtn = ((ImageButton)hasViews.internalFindViewById(com.shoestock.R.id.search_imageButton));
    RelativeLayout cardCountry = ((RelativeLayout)hasViews.internalFindViewById(com.shoestock.R.id.card_country));
    this.countriesList = ((RecyclerView)hasViews.internalFindViewById(com.shoestock.R.id.list_countries));
    this.selectCountryButton = ((NStyleTextView)hasViews.internalFindViewById(com.shoestock.R.id.button_select_country));
    if (this.selectCountryButton != null) {
      this.selectCountryButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          SelectCountryActivity_ activity = SelectCountryActivity_.this;
          CountrySelection selectedCountry = activity.selectedCountry;
          // Taps before a country is chosen do nothing.
          if (selectedCountry != null) {
            LocaleProvider.setLocale(activity, selectedCountry.locale);
            CampaignSession.getInstance().campaign = activity.getString(com.shoestock.R.string.default_campaign);
            activity.getSupportFragmentManager().popBackStack(null, 1);
            int requestCode = RequestCodes.DEFAULT;
            activity.finishAffinity();
            activity.getPrefs().storeConfig().put(null);
            if (Build.VERSION.SDK_INT >= 26) {
              // This extra step runs only on API level 26 and above.
              CompatUtils.Api26.apply(activity);
            }
            // Restart from the splash screen in a fresh task (NEW_TASK | CLEAR_TOP | CLEAR_TASK)
            new SplashScreenActivity_.IntentBuilder_(activity).flags(335577088).start();
            // The new splash task is started first, and this activity is then closed.
            activity.finish();
          }
        }
      });
    }
    // This is the same view as mSearchViewEditText, with the narrower type.
    this.mSearchText = ((NStyleEditText)this.mSearchViewEditText);
    // init() runs last, so every field bound above is already set.
    init();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    // notifyViewChanged runs after inflation, so the lookups in onViewChanged can find the
    // layout's views.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
}
