/*
 * Binds the view_helpful_review layout, a RelativeLayout root with two NStyleTextView children,
 * helpfulReview and typeReview. inflate creates the views and calls bind, which finds both
 * children by id and throws a NullPointerException naming the first one missing.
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
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewHelpfulReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NStyleTextView helpfulReview;

  @NonNull
  public final NStyleTextView typeReview;

  private ViewHelpfulReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull NStyleTextView helpfulReview, @NonNull NStyleTextView typeReview) {
    this.rootView = rootView;
    this.helpfulReview = helpfulReview;
    this.typeReview = typeReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpfulReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView is called separately when attachToParent is true, so
   * parent must then be non-null.
   */
  @NonNull
  public static ViewHelpfulReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_helpful_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpfulReviewBinding bind(@NonNull View rootView) {
    int id;
    // If helpful_review is missing, the block exits before type_review is searched, and id holds
    // helpful_review for the message.
    missingId: {
      id = R.id.helpful_review;
      NStyleTextView helpfulReview = ViewBindings.findChildViewById(rootView, id);
      if (helpfulReview == null) {
        break missingId;
      }

      id = R.id.type_review;
      NStyleTextView typeReview = ViewBindings.findChildViewById(rootView, id);
      if (typeReview == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ViewHelpfulReviewBinding((RelativeLayout) rootView, helpfulReview, typeReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
