/*
 * Binds the item_tag_suggestions layout, whose root view is the NStyleButton itself. There are no
 * children to resolve, so the binding only keeps that root.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.uicomponents.R;

/**
 * a {@link ViewBinding} for the {@link NStyleButton} layout file
 * {@code item_tag_suggestions.xml}.
 */
public final class ItemTagSuggestionsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NStyleButton rootView;

  private ItemTagSuggestionsBinding(@NonNull NStyleButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NStyleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and it must be non-null if attachToParent is true
    // because addView follows.
    View root = inflater.inflate(R.layout.item_tag_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagSuggestionsBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ItemTagSuggestionsBinding((NStyleButton) rootView);
  }
}
