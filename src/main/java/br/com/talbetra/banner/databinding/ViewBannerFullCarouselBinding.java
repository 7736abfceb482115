/*
 * Binds view_banner_full_carousel, a RelativeLayout holding a TabLayout indicator and a
 * ViewPager2, to typed fields. The inflate overloads inflate the layout and hand the root to bind,
 * which checks both children in order before it constructs the binding.
 */
package br.com.talbetra.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.banner.R;

import com.google.android.material.tabs.TabLayout;

public final class ViewBannerFullCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout bannerCarouselIndicator;

  @NonNull
  public final ViewPager2 bannerCarouselViewpager;

  private ViewBannerFullCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout bannerCarouselIndicator, @NonNull ViewPager2 bannerCarouselViewpager) {
    this.rootView = rootView;
    this.bannerCarouselIndicator = bannerCarouselIndicator;
    this.bannerCarouselViewpager = bannerCarouselViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerFullCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerFullCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater resolve layout params from the parent
    // without attaching the view. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_banner_full_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerFullCarouselBinding bind(@NonNull View rootView) {
    // Reports the first missing view by its resource name.
    int id;
    missingId: {
      // Lookups run in declared order, indicator first; if both views are absent, only the
      // indicator's resource name appears in the exception.
      id = R.id.banner_carousel_indicator;
      TabLayout bannerCarouselIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerCarouselIndicator == null) {
        break missingId;
      }

      // Reassigning id before this lookup keeps it pointing at the view that failed, so a missing
      // pager is reported under its own name.
      id = R.id.banner_carousel_viewpager;
      ViewPager2 bannerCarouselViewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (bannerCarouselViewpager == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type makes this cast throw
      // ClassCastException.
      return new ViewBannerFullCarouselBinding((RelativeLayout) rootView, bannerCarouselIndicator,
          bannerCarouselViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
