/*
 * Wraps the reviews_activity layout, a FrameLayout root plus fourteen named descendants, among
 * them a collapsing toolbar, carousel views with a close button, a pager and a page indicator, a
 * RecyclerView, a progress bar, a rating summary and an EmptyView. Callers get an instance through
 * inflate, which inflates the layout and delegates to bind, or through bind directly on an
 * existing root. bind resolves every child by id in a fixed order and only then calls the private
 * constructor. Because any absent child aborts bind with an exception, all fields of a returned
 * instance are non-null, and being final they stay fixed for its lifetime.
 */
package br.com.talbetra.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.talbetra.reviews.R;
import br.com.talbetra.reviews.views.RatingSummaryView;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.uicomponents.emptyview.EmptyView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.viewpagerindicator.CirclePageIndicator;

public final class ReviewsActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout imageCarousel;

  @NonNull
  public final ImageView imageCarouselClose;

  @NonNull
  public final CirclePageIndicator imageCarouselIndicator;

  @NonNull
  public final ViewPager imageCarouselViewpage;

  @NonNull
  public final CoordinatorLayout productListContainer;

  @NonNull
  public final TextView reviewLoadingMore;

  @NonNull
  public final EmptyView reviewOps;

  @NonNull
  public final ProgressBar reviewProgressBar;

  @NonNull
  public final RatingSummaryView reviewRatingSummary;

  @NonNull
  public final RecyclerView reviewRecycler;

  @NonNull
  public final ImageView reviewSupplierImageView;

  @NonNull
  public final NStyleToolbar reviewToolbar;

  /**
   * Takes the views in the same order bind passes them; nothing is checked here, so non-null
   * values depend on the checks in bind.
   */
  private ReviewsActivityBinding(@NonNull FrameLayout rootView, @NonNull View bottomDividerView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout imageCarousel,
      @NonNull ImageView imageCarouselClose, @NonNull CirclePageIndicator imageCarouselIndicator,
      @NonNull ViewPager imageCarouselViewpage,
      @NonNull CoordinatorLayout productListContainer, @NonNull TextView reviewLoadingMore,
      @NonNull EmptyView reviewOps, @NonNull ProgressBar reviewProgressBar,
      @NonNull RatingSummaryView reviewRatingSummary, @NonNull RecyclerView reviewRecycler,
      @NonNull ImageView reviewSupplierImageView, @NonNull NStyleToolbar reviewToolbar) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.collapsingToolbar = collapsingToolbar;
    this.imageCarousel = imageCarousel;
    this.imageCarouselClose = imageCarouselClose;
    this.imageCarouselIndicator = imageCarouselIndicator;
    this.imageCarouselViewpage = imageCarouselViewpage;
    this.productListContainer = productListContainer;
    this.reviewLoadingMore = reviewLoadingMore;
    this.reviewOps = reviewOps;
    this.reviewProgressBar = reviewProgressBar;
    this.reviewRatingSummary = reviewRatingSummary;
    this.reviewRecycler = reviewRecycler;
    this.reviewSupplierImageView = reviewSupplierImageView;
    this.reviewToolbar = reviewToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the returned root is not attached anywhere, so the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static ReviewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by addView afterwards, so
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ReviewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reviews_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break out of this block leaves id naming
    // the first view that was not found, and the remaining lookups are skipped.
    missingId: {
      // Lookups run in the same order as the constructor's arguments; if both the divider and the
      // toolbar are absent, only bottom_divider_view is reported.
      id = R.id.bottom_divider_view;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image_carousel;
      FrameLayout imageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      id = R.id.image_carousel_close;
      ImageView imageCarouselClose = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselClose == null) {
        break missingId;
      }

      id = R.id.image_carousel_indicator;
      CirclePageIndicator imageCarouselIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselIndicator == null) {
        break missingId;
      }

      id = R.id.image_carousel_viewpage;
      ViewPager imageCarouselViewpage = ViewBindings.findChildViewById(rootView, id);
      if (imageCarouselViewpage == null) {
        break missingId;
      }

      id = R.id.product_list_container;
      CoordinatorLayout productListContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListContainer == null) {
        break missingId;
      }

      id = R.id.review_loading_more;
      TextView reviewLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (reviewLoadingMore == null) {
        break missingId;
      }

      id = R.id.review_ops;
      EmptyView reviewOps = ViewBindings.findChildViewById(rootView, id);
      if (reviewOps == null) {
        break missingId;
      }

      id = R.id.review_progressBar;
      ProgressBar reviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewProgressBar == null) {
        break missingId;
      }

      id = R.id.review_rating_summary;
      RatingSummaryView reviewRatingSummary = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingSummary == null) {
        break missingId;
      }

      id = R.id.review_recycler;
      RecyclerView reviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecycler == null) {
        break missingId;
      }

      id = R.id.review_supplier_imageView;
      ImageView reviewSupplierImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewSupplierImageView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fourteen views were found.
      id = R.id.review_toolbar;
      NStyleToolbar reviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewToolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a FrameLayout,
      // and it happens only after every lookup has succeeded.
      return new ReviewsActivityBinding((FrameLayout) rootView, bottomDividerView,
          collapsingToolbar, imageCarousel, imageCarouselClose, imageCarouselIndicator,
          imageCarouselViewpage, productListContainer, reviewLoadingMore, reviewOps,
          reviewProgressBar, reviewRatingSummary, reviewRecycler, reviewSupplierImageView,
          reviewToolbar);
    }
    // Reached only through a break; getResourceName converts the numeric id to its resource name,
    // so a missing toolbar yields a message ending in id/review_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
