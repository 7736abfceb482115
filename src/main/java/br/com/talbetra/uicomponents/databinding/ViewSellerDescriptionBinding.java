/*
 * Binds the view_seller_description layout, keeping its ConstraintLayout root, two text views and
 * a divider in final fields. The inflate overloads build the layout and call bind, which looks up
 * each child in order and throws naming the first one missing.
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

public final class ViewSellerDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleTextView aboutBrand;

  @NonNull
  public final View aboutBrandDivider;

  @NonNull
  public final NStyleTextView seeMoreAbout;

  private ViewSellerDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleTextView aboutBrand, @NonNull View aboutBrandDivider,
      @NonNull NStyleTextView seeMoreAbout) {
    this.rootView = rootView;
    this.aboutBrand = aboutBrand;
    this.aboutBrandDivider = aboutBrandDivider;
    this.seeMoreAbout = seeMoreAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSellerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSellerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it, while attaching stays under the
    // caller's flag. attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.view_seller_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSellerDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each search, so the exception below always names the view whose
      // lookup came back null.
      id = R.id.about_brand;
      NStyleTextView aboutBrand = ViewBindings.findChildViewById(rootView, id);
      if (aboutBrand == null) {
        break missingId;
      }

      id = R.id.about_brand_divider;
      // Typed as plain View, so any view type carrying about_brand_divider satisfies this lookup.
      View aboutBrandDivider = ViewBindings.findChildViewById(rootView, id);
      if (aboutBrandDivider == null) {
        break missingId;
      }

      id = R.id.see_more_about;
      NStyleTextView seeMoreAbout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreAbout == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all three children exist. A root of another
      // type throws ClassCastException here.
      return new ViewSellerDescriptionBinding((ConstraintLayout) rootView, aboutBrand,
          aboutBrandDivider, seeMoreAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
