/*
 * Wraps the view_ns_button_link layout, whose root is an NStyleButton exposed both through getRoot
 * and as nsDialogButton. The inflate overloads create the layout and pass its root to bind, which
 * only rejects a null root and casts it.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;

public final class ViewNsButtonLinkBinding implements ViewBinding {
  @NonNull
  private final NStyleButton rootView;

  @NonNull
  public final NStyleButton nsDialogButton;

  private ViewNsButtonLinkBinding(@NonNull NStyleButton rootView,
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
  public static ViewNsButtonLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNsButtonLinkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the button itself. When attachToParent is true
    // the button is added to parent afterwards, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.view_ns_button_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNsButtonLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NStyleButton nsDialogButton = (NStyleButton) rootView;

    return new ViewNsButtonLinkBinding((NStyleButton) rootView, nsDialogButton);
  }
}
