/*
 * Binds the report-review view, whose layout is inflated straight into a caller-supplied parent
 * rather than into a standalone root. inflate adds the layout's views to parent, and bind then
 * looks up the close button, title, description and progress button under that parent. A missing
 * id aborts with an exception naming it, and the four views and the root are fixed at
 * construction.
 */
package br.com.talbetra.feature_report_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_report_review.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import java.util.Objects;

public final class ViewReportReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton reportReviewCloseButton;

  @NonNull
  public final NStyleTextView reportReviewDescriptionTextView;

  @NonNull
  public final ProgressButton reportReviewProgressButton;

  @NonNull
  public final NStyleTextView reportReviewTitleTextView;

  private ViewReportReviewBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton reportReviewCloseButton,
      @NonNull NStyleTextView reportReviewDescriptionTextView,
      @NonNull ProgressButton reportReviewProgressButton,
      @NonNull NStyleTextView reportReviewTitleTextView) {
    this.rootView = rootView;
    this.reportReviewCloseButton = reportReviewCloseButton;
    this.reportReviewDescriptionTextView = reportReviewDescriptionTextView;
    this.reportReviewProgressButton = reportReviewProgressButton;
    this.reportReviewTitleTextView = reportReviewTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly to it. The two-argument
    // inflate attaches to a non-null root, and parent, not a new view, becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_report_review, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewReportReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when one fails and breaks out, id holds the
    // first missing view in this order. For example, with the title and description both absent,
    // the error reports report_review_description_textView.
    missingId: {
      id = R.id.report_review_close_button;
      AppCompatImageButton reportReviewCloseButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (reportReviewCloseButton == null) {
        break missingId;
      }

      id = R.id.report_review_description_textView;
      NStyleTextView reportReviewDescriptionTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReviewDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.report_review_progress_button;
      ProgressButton reportReviewProgressButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (reportReviewProgressButton == null) {
        break missingId;
      }

      id = R.id.report_review_title_textView;
      NStyleTextView reportReviewTitleTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (reportReviewTitleTextView == null) {
        break missingId;
      }

      return new ViewReportReviewBinding(rootView, reportReviewCloseButton,
          reportReviewDescriptionTextView, reportReviewProgressButton, reportReviewTitleTextView);
    }
    // getResourceName returns the qualified package:type/entry form, so the message carries the
    // full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
