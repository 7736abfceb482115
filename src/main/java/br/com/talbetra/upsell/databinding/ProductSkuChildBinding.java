/*
 * Binds the product_sku_child layout, whose FrameLayout root contains an
 * AppCompatAutoCompleteTextView and a TextInputLayout, to typed fields. inflate builds the view
 * and hands it to bind, which resolves both children by id and throws a NullPointerException
 * naming the first id it cannot find.
 */
package br.com.talbetra.upsell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.upsell.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ProductSkuChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView filledExposedDropdown;

  /**
   * Not a separate child: bind assigns the root FrameLayout itself here, so this field and getRoot
   * return the same view.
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
    // parent only supplies layout params here; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_sku_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSkuChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that breaking out of this block leaves the missing
    // child's id for the error message below; the root cast in between needs no lookup and cannot
    // break.
    missingId: {
      id = R.id.filled_exposed_dropdown;
      AppCompatAutoCompleteTextView filledExposedDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      FrameLayout orderRelativeLayout = (FrameLayout) rootView;

      id = R.id.textinput;
      TextInputLayout textinput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textinput == null) {
        break missingId;
      }

      return new ProductSkuChildBinding((FrameLayout) rootView, filledExposedDropdown,
          orderRelativeLayout, textinput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
