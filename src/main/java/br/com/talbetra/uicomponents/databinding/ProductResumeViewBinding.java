/*
 * Binds the product_resume_view layout to a LinearLayout, an ImageView and an NStyleTextView that
 * sit below its ConstraintLayout root. Callers either use inflate, which creates the view tree,
 * optionally adds it to a parent and then binds it, or call bind on a tree they already hold. bind
 * resolves the three ids in a fixed order and throws on the first absent one, so every field of a
 * built binding is non-null.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ProductResumeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout productResumeAttributeView;

  @NonNull
  public final ImageView productResumeImageView;

  @NonNull
  public final NStyleTextView productResumeNameTextView;

  private ProductResumeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout productResumeAttributeView,
      @NonNull ImageView productResumeImageView,
      @NonNull NStyleTextView productResumeNameTextView) {
    this.rootView = rootView;
    this.productResumeAttributeView = productResumeAttributeView;
    this.productResumeImageView = productResumeImageView;
    this.productResumeNameTextView = productResumeNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container-specific LayoutParams; the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be built for it; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.product_resume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductResumeViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the failing id. For example, if product_resume_attributeView and
    // product_resume_imageView are found but product_resume_name_textView is missing, the message
    // names product_resume_name_textView.
    missingId: {
      id = R.id.product_resume_attributeView;
      LinearLayout productResumeAttributeView = ViewBindings.findChildViewById(rootView, id);
      if (productResumeAttributeView == null) {
        break missingId;
      }

      id = R.id.product_resume_imageView;
      ImageView productResumeImageView = ViewBindings.findChildViewById(rootView, id);
      if (productResumeImageView == null) {
        break missingId;
      }

      id = R.id.product_resume_name_textView;
      NStyleTextView productResumeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productResumeNameTextView == null) {
        break missingId;
      }

      // The root's ConstraintLayout type is checked only here, after all three children were
      // found; any other root type throws a ClassCastException instead of the missing-view
      // message.
      return new ProductResumeViewBinding((ConstraintLayout) rootView, productResumeAttributeView,
          productResumeImageView, productResumeNameTextView);
    }
    // Reached only through a break, so the name resolved here always belongs to the first id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
