/*
 * Wraps the view_ns_button layout, whose root is the button itself. The inflate overloads create
 * it and pass the root to bind, which rejects null and casts it. Afterwards getRoot and
 * nsDialogButton return the same NStyleButton.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;

public final class ViewNsButtonBinding implements ViewBinding {
  @NonNull
  private final NStyleButton rootView;

  @NonNull
  public final NStyleButton nsDialogButton;

  private ViewNsButtonBinding(@NonNull NStyleButton rootView,
      @NonNull NStyleButton nsDialogButton) {
    this.rootView = rootView;
    this.nsDialogButton = nsDialogButton;
  }

  @Override
  @NonNull
  public NStyleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNsButtonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated button rather than the parent.
    // The button is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.view_ns_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNsButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    NStyleButton nsDialogButton = (NStyleButton) rootView;

    return new ViewNsButtonBinding((NStyleButton) rootView, nsDialogButton);
  }
}
