/*
 * Binds the view_seller_info layout's ConstraintLayout root and its two text views. The inflate
 * overloads create the layout and call bind, which requires both children and throws naming the
 * first one absent.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewSellerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleTextView brandCompanyName;

  @NonNull
  public final NStyleTextView brandDocument;

  private ViewSellerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleTextView brandCompanyName, @NonNull NStyleTextView brandDocument) {
    this.rootView = rootView;
    this.brandCompanyName = brandCompanyName;
    this.brandDocument = brandDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellerInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies the root's layout params. Attaching is left to the flag check below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_seller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If brand_company_name is missing, the block is left here, and brand_document is never
      // searched, so only the first absence is reported.
      id = R.id.brand_company_name;
      NStyleTextView brandCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (brandCompanyName == null) {
        break missingId;
      }

      id = R.id.brand_document;
      NStyleTextView brandDocument = ViewBindings.findChildViewById(rootView, id);
      if (brandDocument == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both children are found. Another root type
      // throws ClassCastException.
      return new ViewSellerInfoBinding((ConstraintLayout) rootView, brandCompanyName,
          brandDocument);
    }
    // Reached only by a break, with id holding the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
