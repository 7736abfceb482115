/*
 * Binds the combo_box_view_item layout, whose root is itself the NStyleTextView, so there are no
 * child views to look up and the binding is only a typed wrapper around that root.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

/**
 * a {@link ViewBinding} for the {@link NStyleTextView} layout file
 * {@code combo_box_view_item.xml}.
 */
public final class ComboBoxViewItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NStyleTextView rootView;

  private ComboBoxViewItemBinding(@NonNull NStyleTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NStyleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboBoxViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboBoxViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.combo_box_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboBoxViewItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView, even though the
    // parameter is marked non-null, because the annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an NStyleTextView causes a ClassCastException here.
    return new ComboBoxViewItemBinding((NStyleTextView) rootView);
  }
}
