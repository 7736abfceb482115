/*
 * Binds the product_resume_attribute_view layout, whose root is an NStyleConstraintLayout, to its
 * two text views. inflate inflates the layout without attaching it, adds it to a parent when
 * asked, then calls bind. bind finds description_textView and then label_textView, or throws
 * naming the first one that is missing.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ProductResumeAttributeViewBinding implements ViewBinding {
  @NonNull
  private final NStyleConstraintLayout rootView;

  @NonNull
  public final NStyleTextView descriptionTextView;

  @NonNull
  public final NStyleTextView labelTextView;

  /**
   * Refers to the same object as rootView; bind fills both from one cast, so root and getRoot()
   * always return the identical view.
   */
  @NonNull
  public final NStyleConstraintLayout root;

  private ProductResumeAttributeViewBinding(@NonNull NStyleConstraintLayout rootView,
      @NonNull NStyleTextView descriptionTextView, @NonNull NStyleTextView labelTextView,
      @NonNull NStyleConstraintLayout root) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.labelTextView = labelTextView;
    this.root = root;
  }

  @Override
  @NonNull
  public NStyleConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductResumeAttributeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductResumeAttributeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout parameters; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.product_resume_attribute_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductResumeAttributeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_textView;
      NStyleTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.label_textView;
      NStyleTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // No lookup is needed because root is the bound view itself, and id is not changed here; a
      // root that is not an NStyleConstraintLayout fails with a ClassCastException instead of the
      // missing-view message.
      NStyleConstraintLayout root = (NStyleConstraintLayout) rootView;

      return new ProductResumeAttributeViewBinding((NStyleConstraintLayout) rootView,
          descriptionTextView, labelTextView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
