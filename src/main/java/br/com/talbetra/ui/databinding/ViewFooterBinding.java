/*
 * Wraps the view_footer layout, whose root LinearLayout is itself the row of footer buttons, so
 * bind needs no child lookups. The inflate overloads create the layout and pass its root to bind,
 * which only checks for null and casts.
 */
package br.com.talbetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.R;

public final class ViewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nsDialogFooterButtons;

  private ViewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nsDialogFooterButtons) {
    this.rootView = rootView;
    this.nsDialogFooterButtons = nsDialogFooterButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and nsDialogFooterButtons are the same object. A root that is not a LinearLayout
    // fails here with ClassCastException.
    LinearLayout nsDialogFooterButtons = (LinearLayout) rootView;

    return new ViewFooterBinding((LinearLayout) rootView, nsDialogFooterButtons);
  }
}
