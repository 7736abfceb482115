/*
 * Binds the view_rating_summary layout: a LinearLayout root holding text views for average, title
 * and total, a rating bar and a LinearLayout for bars. inflate always creates the view unattached,
 * optionally adds it to the parent, then hands it to bind. bind resolves the five children by id
 * in the order average, bars, stars, title, total. The first missing one aborts, and its resource
 * name goes into a NullPointerException, so every public field of a built binding is set.
 */
package br.com.talbetra.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.reviews.R;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewRatingSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleTextView ratingProgressBarBoxAverage;

  @NonNull
  public final LinearLayout ratingProgressBarBoxBars;

  @NonNull
  public final NStyleRatingBar ratingProgressBarBoxStars;

  @NonNull
  public final NStyleTextView ratingProgressBarBoxTitle;

  @NonNull
  public final NStyleTextView ratingProgressBarBoxTotal;

  private ViewRatingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleTextView ratingProgressBarBoxAverage,
      @NonNull LinearLayout ratingProgressBarBoxBars,
      @NonNull NStyleRatingBar ratingProgressBarBoxStars,
      @NonNull NStyleTextView ratingProgressBarBoxTitle,
      @NonNull NStyleTextView ratingProgressBarBoxTotal) {
    this.rootView = rootView;
    this.ratingProgressBarBoxAverage = ratingProgressBarBoxAverage;
    this.ratingProgressBarBoxBars = ratingProgressBarBoxBars;
    this.ratingProgressBarBoxStars = ratingProgressBarBoxStars;
    this.ratingProgressBarBoxTitle = ratingProgressBarBoxTitle;
    this.ratingProgressBarBoxTotal = ratingProgressBarBoxTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so no container layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater give the root the parent's layout params
    // without adding it; addView below then does the attach, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_rating_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingSummaryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // For example, if average and bars are found but the stars view is absent, id holds
    // R.id.rating_progress_bar_box_stars when the block exits, and title and total are never
    // looked up.
    missingId: {
      id = R.id.rating_progress_bar_box_average;
      NStyleTextView ratingProgressBarBoxAverage = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBarBoxAverage == null) {
        break missingId;
      }

      id = R.id.rating_progress_bar_box_bars;
      LinearLayout ratingProgressBarBoxBars = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBarBoxBars == null) {
        break missingId;
      }

      id = R.id.rating_progress_bar_box_stars;
      NStyleRatingBar ratingProgressBarBoxStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBarBoxStars == null) {
        break missingId;
      }

      id = R.id.rating_progress_bar_box_title;
      NStyleTextView ratingProgressBarBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBarBoxTitle == null) {
        break missingId;
      }

      id = R.id.rating_progress_bar_box_total;
      NStyleTextView ratingProgressBarBoxTotal = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBarBoxTotal == null) {
        break missingId;
      }

      // The root cast to LinearLayout must match the layout's top-level element, otherwise a
      // ClassCastException is thrown.
      return new ViewRatingSummaryBinding((LinearLayout) rootView, ratingProgressBarBoxAverage,
          ratingProgressBarBoxBars, ratingProgressBarBoxStars, ratingProgressBarBoxTitle,
          ratingProgressBarBoxTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
