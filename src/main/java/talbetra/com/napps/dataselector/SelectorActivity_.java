/*
 * Extends SearchDataSelectorActivity with AndroidAnnotations wiring. onCreate injects the
 * application, analytics and REST client before the superclass runs, then sets activity_selector
 * as content. The overridden setContentView fires this activity's notifier, which calls
 * onViewChanged to look up each view field and then init().
 */
package talbetra.com.napps.dataselector;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.HashMap;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import ui.selectdata.SearchDataSelectorActivity;

import app.binding2.ViewChangedListener;

public final class SelectorActivity_ extends SearchDataSelectorActivity implements HasViews, ViewChangedListener {

   /**
    * Holds the listener registered in onCreate; every setContentView variant notifies it, so view
    * lookups rerun after each content change.
    */
   public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();


   public SelectorActivity_() {
      new HashMap();
   }

   @Override
      public <T extends View> T internalFindViewById(int id) {
      // This is an activity-wide lookup, so it works as soon as content is set and returns null
      // for ids absent from the current layout.
      return this.findViewById(id);
   }

   @Override
      public void onCreate(Bundle bundle) {
      // Make this notifier current while the superclass initialises, then restore the previous one
      OnViewChangedNotifier notifier = viewChangedNotifier;
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
      // registerOnViewChangedListener adds to whichever notifier is current, which is why
      // replaceNotifier must run first.
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      this.app = CustomApplication_.getInstance();
      this.mAnalytics = BaseAnalytics_.getInstance_(this);
      this.mApi = RestClient_.getInstance_(this);
      // The dependencies are assigned before super.onCreate so that superclass code running during
      // creation can already use app, mAnalytics and mApi.
      super.onCreate(bundle);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Content is set after the previous notifier is restored, yet the overridden setContentView
      // still notifies this activity's own notifier and so triggers onViewChanged.
      this.setContentView(R.layout.activity_selector);
   }

   @Override
   public void onViewChanged(HasViews views) {
      this.mAppBarLayout = (AppBarLayout)views.internalFindViewById(R.id.app_bar_layout);
      this.mBottomNavigationStub = (ViewStub)views.internalFindViewById(R.id.bottom_navigation_stub);
      this.mSearchView = (RelativeLayout)views.internalFindViewById(R.id.search_view);
      this.mSearchText = (NStyleEditText)views.internalFindViewById(R.id.search_text);
      this.mSearchClear = (NStyleImageView)views.internalFindViewById(R.id.toolbar_search_clear);
      this.mSearchMic = (NStyleImageView)views.internalFindViewById(R.id.toolbar_search_mic);
      this.mCircularReview = views.internalFindViewById(R.id.circular_review);
      this.mOnBoardingModule = (OnBoardingModule)views.internalFindViewById(R.id.onBoardingModule);
      this.searchBtn = (ImageButton)views.internalFindViewById(R.id.search_imageButton);
      // init runs only after every field above is bound; any id missing from the layout leaves its
      // field null.
      this.init();
   }

   @Override
   public void setContentView(int layoutResId) {
      super.setContentView(layoutResId);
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
}
