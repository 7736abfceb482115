/*
 * Binds the view_review layout to final fields; its RelativeLayout root holds five
 * NStyleTextViews, two LinearLayouts and a RatingBar. Both inflate overloads end in bind, which
 * searches for the eight children by id in alphabetical order of their ids and constructs the
 * binding only when every search succeeds. Any absent child stops bind with a NullPointerException
 * carrying that child's resource name, so code holding an instance can use each field without null
 * checks.
 */
package br.com.talbetra.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.reviews.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NStyleTextView commentReview;

  /**
   * Looked up by the plain id container; bind checks only that a view with that id exists under
   * the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NStyleTextView dateReview;

  @NonNull
  public final NStyleTextView nameUserReview;

  @NonNull
  public final RatingBar ratingProgressBarBoxStars;

  @NonNull
  public final LinearLayout tagsReview;

  @NonNull
  public final NStyleTextView titleReview;

  @NonNull
  public final NStyleTextView titleToNameReview;

  private ViewReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull NStyleTextView commentReview, @NonNull LinearLayout container,
      @NonNull NStyleTextView dateReview, @NonNull NStyleTextView nameUserReview,
      @NonNull RatingBar ratingProgressBarBoxStars, @NonNull LinearLayout tagsReview,
      @NonNull NStyleTextView titleReview, @NonNull NStyleTextView titleToNameReview) {
    this.rootView = rootView;
    this.commentReview = commentReview;
    this.container = container;
    this.dateReview = dateReview;
    this.nameUserReview = nameUserReview;
    this.ratingProgressBarBoxStars = ratingProgressBarBoxStars;
    this.tagsReview = tagsReview;
    this.titleReview = titleReview;
    this.titleToNameReview = titleToNameReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater use it for the root's layout parameters, while attaching is
   * left to the addView step, which needs parent non-null when attachToParent is true.
   */
  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its search, so after a break id is the first missing view;
    // for a layout missing tags_review, five lookups succeed and the sixth triggers the break.
    missingId: {
      id = R.id.comment_review;
      NStyleTextView commentReview = ViewBindings.findChildViewById(rootView, id);
      if (commentReview == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_review;
      NStyleTextView dateReview = ViewBindings.findChildViewById(rootView, id);
      if (dateReview == null) {
        break missingId;
      }

      id = R.id.name_user_review;
      NStyleTextView nameUserReview = ViewBindings.findChildViewById(rootView, id);
      if (nameUserReview == null) {
        break missingId;
      }

      id = R.id.rating_progress_bar_box_stars;
      RatingBar ratingProgressBarBoxStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBarBoxStars == null) {
        break missingId;
      }

      id = R.id.tags_review;
      LinearLayout tagsReview = ViewBindings.findChildViewById(rootView, id);
      if (tagsReview == null) {
        break missingId;
      }

      id = R.id.title_review;
      NStyleTextView titleReview = ViewBindings.findChildViewById(rootView, id);
      if (titleReview == null) {
        break missingId;
      }

      id = R.id.title_to_name_review;
      NStyleTextView titleToNameReview = ViewBindings.findChildViewById(rootView, id);
      if (titleToNameReview == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root is another type, after all
      // eight lookups have already run.
      return new ViewReviewBinding((RelativeLayout) rootView, commentReview, container, dateReview,
          nameUserReview, ratingProgressBarBoxStars, tagsReview, titleReview, titleToNameReview);
    }
    // getResourceName resolves id to its full resource name, so the exception message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
