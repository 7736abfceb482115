/*
 * Wraps the view_ns_button_fill layout, whose root is a single NStyleButton exposed both through
 * getRoot and as nsDialogButton. Inflation goes through bind, which does no id lookups and only
 * checks the root for null before casting.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;

public final class ViewNsButtonFillBinding implements ViewBinding {
  @NonNull
  private final NStyleButton rootView;

  @NonNull
  public final NStyleButton nsDialogButton;

  private ViewNsButtonFillBinding(@NonNull NStyleButton rootView,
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
  public static ViewNsButtonFillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left to whatever container it is later added
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNsButtonFillBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ns_button_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNsButtonFillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be an NStyleButton, or this cast throws ClassCastException.
    NStyleButton nsDialogButton = (NStyleButton) rootView;

    return new ViewNsButtonFillBinding((NStyleButton) rootView, nsDialogButton);
  }
}
