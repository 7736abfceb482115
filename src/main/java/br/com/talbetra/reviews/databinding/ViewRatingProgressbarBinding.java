/*
 * Holds typed references to the views of the view_rating_progressbar layout: a progress bar, title
 * and value text views and a star icon under a RelativeLayout root. Callers either inflate the
 * layout through inflate, which always ends in bind, or pass an already inflated view to bind.
 * bind looks up each child by id in a fixed order and stops at the first one missing, throwing
 * with that id's resource name. A binding is therefore only ever built with every field set.
 */
package br.com.talbetra.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.reviews.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewRatingProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ratingProgressBar;

  @NonNull
  public final NStyleTextView ratingProgressTitle;

  @NonNull
  public final NStyleTextView ratingProgressValue;

  @NonNull
  public final ImageView starIcon;

  private ViewRatingProgressbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ratingProgressBar, @NonNull NStyleTextView ratingProgressTitle,
      @NonNull NStyleTextView ratingProgressValue, @NonNull ImageView starIcon) {
    this.rootView = rootView;
    this.ratingProgressBar = ratingProgressBar;
    this.ratingProgressTitle = ratingProgressTitle;
    this.ratingProgressValue = ratingProgressValue;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, so the parent only supplies
    // layout params and the attach happens explicitly below; attachToParent true therefore
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_rating_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingProgressbarBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rating_progress_bar;
      ProgressBar ratingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBar == null) {
        break missingId;
      }

      id = R.id.rating_progress_title;
      NStyleTextView ratingProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressTitle == null) {
        break missingId;
      }

      id = R.id.rating_progress_value;
      NStyleTextView ratingProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressValue == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a RelativeLayout; any other root type
      // fails here with ClassCastException.
      return new ViewRatingProgressbarBinding((RelativeLayout) rootView, ratingProgressBar,
          ratingProgressTitle, ratingProgressValue, starIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
