/*
 * Holds typed references to the view_carousel layout: a TabLayout and a ViewPager2 under a
 * ConstraintLayout root. inflate delegates to bind, which looks up both by id, indicator first,
 * and throws naming the first one missing. The tabs and pager are only referenced here; nothing in
 * this code connects them.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.uicomponents.R;

import com.google.android.material.tabs.TabLayout;

public final class ViewCarouselBinding implements ViewBinding {
  /**
   * Returned by getRoot; same object given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout testCarouselIndicator;

  @NonNull
  public final ViewPager2 testViewPager;

  private ViewCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout testCarouselIndicator, @NonNull ViewPager2 testViewPager) {
    this.rootView = rootView;
    this.testCarouselIndicator = testCarouselIndicator;
    this.testViewPager = testViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ViewCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here, so the inflated root is returned; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If both views are missing, only test_carousel_indicator is reported, since its lookup comes
    // first and ends the block.
    missingId: {
      id = R.id.test_carousel_indicator;
      TabLayout testCarouselIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (testCarouselIndicator == null) {
        break missingId;
      }

      id = R.id.test_view_pager;
      ViewPager2 testViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (testViewPager == null) {
        break missingId;
      }

      // The root is cast only once both children were found; a root of another type throws
      // ClassCastException here.
      return new ViewCarouselBinding((ConstraintLayout) rootView, testCarouselIndicator,
          testViewPager);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
