/*
 * Binds the report-review bottom sheet layout, whose only exposed view is its ConstraintLayout
 * root. The inflate overloads build the view tree and hand it to bind, which wraps the root, so
 * rootView and rootReportReviewConstraintLayout are the same object.
 */
package br.com.talbetra.feature_report_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.feature_report_review.R;

public final class FragmentReportReviewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootReportReviewConstraintLayout;

  private FragmentReportReviewBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootReportReviewConstraintLayout) {
    this.rootView = rootView;
    this.rootReportReviewConstraintLayout = rootReportReviewConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportReviewBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportReviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params here.
    // Attachment depends on attachToParent and is done by addView below, which means passing true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_report_review_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportReviewBottomSheetBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below unchanged and be stored in the
    // binding. The exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the constraint layout.
    ConstraintLayout rootReportReviewConstraintLayout = (ConstraintLayout) rootView;

    return new FragmentReportReviewBottomSheetBinding((ConstraintLayout) rootView,
        rootReportReviewConstraintLayout);
  }
}
