/*
 * Binds the report-review feedback view, an image plus a text, inflated directly into a
 * caller-supplied parent. inflate attaches the layout to parent, and bind resolves both views
 * under it and throws if either id is absent, so getRoot returns that parent.
 */
package br.com.talbetra.feature_report_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_report_review.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import java.util.Objects;

public final class ViewReportReviewFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView reportReviewFeedbackImageView;

  @NonNull
  public final NStyleTextView reportReviewFeedbackTextView;

  private ViewReportReviewFeedbackBinding(@NonNull View rootView,
      @NonNull ImageView reportReviewFeedbackImageView,
      @NonNull NStyleTextView reportReviewFeedbackTextView) {
    this.rootView = rootView;
    this.reportReviewFeedbackImageView = reportReviewFeedbackImageView;
    this.reportReviewFeedbackTextView = reportReviewFeedbackTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportReviewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since both the inflation target and the returned binding's root
    // depend on it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_report_review_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReportReviewFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break always leaves it on the view that was not
    // found. The image is checked first, so if both are missing only
    // report_review_feedback_imageView is reported.
    missingId: {
      id = R.id.report_review_feedback_imageView;
      ImageView reportReviewFeedbackImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reportReviewFeedbackImageView == null) {
        break missingId;
      }

      id = R.id.report_review_feedback_textView;
      NStyleTextView reportReviewFeedbackTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReviewFeedbackTextView == null) {
        break missingId;
      }

      return new ViewReportReviewFeedbackBinding(rootView, reportReviewFeedbackImageView,
          reportReviewFeedbackTextView);
    }
    // The message carries the qualified resource name, so a mismatched layout shows which entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
