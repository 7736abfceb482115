/*
 * Binds the sku_spinner layout, whose root is itself a single TextView, so bind does no child
 * lookup and text1 and getRoot return the same view.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.uicomponents.R;

import java.util.Objects;

public final class SkuSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; setting text through either changes one view.
   */
  @NonNull
  public final TextView text1;

  private SkuSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuSpinnerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; addView runs only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sku_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuSpinnerBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument; beyond that
    // there is no missing-view case.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a TextView.
    TextView text1 = (TextView) rootView;
    return new SkuSpinnerBinding((TextView) rootView, text1);
  }
}
