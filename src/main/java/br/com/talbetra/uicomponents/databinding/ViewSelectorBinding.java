/*
 * Binds the view_selector layout: a LinearLayout root holding two buttons. The inflate overloads
 * build the layout and call bind, which finds both buttons by id or throws naming the first absent
 * one. The root is stored twice, as rootView and as mbtSelectorContainer, so both references point
 * to the same object.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.uicomponents.R;

public final class ViewSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleButton btFirstButton;

  @NonNull
  public final NStyleButton btSecondButton;

  @NonNull
  public final LinearLayout mbtSelectorContainer;

  private ViewSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleButton btFirstButton, @NonNull NStyleButton btSecondButton,
      @NonNull LinearLayout mbtSelectorContainer) {
    this.rootView = rootView;
    this.btFirstButton = btFirstButton;
    this.btSecondButton = btSecondButton;
    this.mbtSelectorContainer = mbtSelectorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent supplies layout params for the root, and addView attaches it only when
    // asked. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If bt_first_button is missing, the lookup stops here, and bt_second_button is never
      // searched.
      id = R.id.bt_first_button;
      NStyleButton btFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (btFirstButton == null) {
        break missingId;
      }

      id = R.id.bt_second_button;
      NStyleButton btSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (btSecondButton == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so no lookup or missing-id check applies to
      // it. This cast runs only after both buttons are found.
      LinearLayout mbtSelectorContainer = (LinearLayout) rootView;

      return new ViewSelectorBinding((LinearLayout) rootView, btFirstButton, btSecondButton,
          mbtSelectorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
