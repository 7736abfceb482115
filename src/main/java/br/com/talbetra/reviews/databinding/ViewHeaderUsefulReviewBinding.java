/*
 * Binds the view_header_useful_review layout, a RelativeLayout root holding an
 * NStyleRelativeLayout, an NStyleImageView and an NStyleTextView. inflate builds the view tree and
 * passes its root to bind. bind looks up the three children by id in declaration order and throws
 * on the first absent one, so a returned binding has all its fields set.
 */
package br.com.talbetra.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.reviews.R;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewHeaderUsefulReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own id, separate from the RelativeLayout root.
   */
  @NonNull
  public final NStyleRelativeLayout containerIconUsefulReview;

  @NonNull
  public final NStyleImageView iconUsefulReview;

  @NonNull
  public final NStyleTextView titleUsefulReview;

  private ViewHeaderUsefulReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull NStyleRelativeLayout containerIconUsefulReview,
      @NonNull NStyleImageView iconUsefulReview, @NonNull NStyleTextView titleUsefulReview) {
    this.rootView = rootView;
    this.containerIconUsefulReview = containerIconUsefulReview;
    this.iconUsefulReview = iconUsefulReview;
    this.titleUsefulReview = titleUsefulReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent; the returned root is not attached, so the caller adds it where
   * needed.
   */
  @NonNull
  public static ViewHeaderUsefulReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ViewHeaderUsefulReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_useful_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderUsefulReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the error path after the block can name whichever view
    // was missing.
    missingId: {
      id = R.id.container_icon_useful_review;
      NStyleRelativeLayout containerIconUsefulReview = ViewBindings.findChildViewById(rootView, id);
      if (containerIconUsefulReview == null) {
        break missingId;
      }

      id = R.id.icon_useful_review;
      NStyleImageView iconUsefulReview = ViewBindings.findChildViewById(rootView, id);
      if (iconUsefulReview == null) {
        break missingId;
      }

      id = R.id.title_useful_review;
      NStyleTextView titleUsefulReview = ViewBindings.findChildViewById(rootView, id);
      if (titleUsefulReview == null) {
        break missingId;
      }

      // Root cast to RelativeLayout; a root of another type throws ClassCastException here.
      return new ViewHeaderUsefulReviewBinding((RelativeLayout) rootView,
          containerIconUsefulReview, iconUsefulReview, titleUsefulReview);
    }
    // For a missing title_useful_review, id still holds that id and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
