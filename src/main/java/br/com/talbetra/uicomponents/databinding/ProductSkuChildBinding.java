/*
 * Binds the product_sku_child layout, a FrameLayout root that holds an
 * AppCompatAutoCompleteTextView and a Material TextInputLayout. inflate builds the tree,
 * optionally attaches it, and calls bind. bind looks up both ids and throws naming the first one
 * that is missing.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.uicomponents.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ProductSkuChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView filledExposedDropdown;

  /**
   * Not a separate child: bind assigns the root itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout orderRelativeLayout;

  @NonNull
  public final TextInputLayout textinput;

  private ProductSkuChildBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatAutoCompleteTextView filledExposedDropdown,
      @NonNull FrameLayout orderRelativeLayout, @NonNull TextInputLayout textinput) {
    this.rootView = rootView;
    this.filledExposedDropdown = filledExposedDropdown;
    this.orderRelativeLayout = orderRelativeLayout;
    this.textinput = textinput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSkuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSkuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only informs the layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.product_sku_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSkuChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filled_exposed_dropdown;
      AppCompatAutoCompleteTextView filledExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      // No lookup and no change to id happen here, so if textinput is missing next, id moves on to
      // R.id.textinput and that name is reported; a root that is not a FrameLayout throws a
      // ClassCastException at this point, before textinput is searched.
      FrameLayout orderRelativeLayout = (FrameLayout) rootView;

      id = R.id.textinput;
      TextInputLayout textinput = ViewBindings.findChildViewById(rootView, id);
      if (textinput == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts yield the same object, which is stored in both
      // rootView and orderRelativeLayout.
      return new ProductSkuChildBinding((FrameLayout) rootView, filledExposedDropdown,
          orderRelativeLayout, textinput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
