/*
 * Binds the view_switch layout to typed fields: inflate turns the layout into a view tree, adds it
 * to a parent only on request, and hands the root to bind, which looks up each required child by
 * id and builds a holder whose fields never change. The root view also serves as switchContainer,
 * so both fields refer to one ConstraintLayout.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleSwitch switchButton;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final NStyleTextView switchText;

  private ViewSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull NStyleSwitch switchButton,
      @NonNull ConstraintLayout switchContainer, @NonNull NStyleTextView switchText) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.switchContainer = switchContainer;
    this.switchText = switchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and attaching is done
    // by hand below. Passing attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name it.
    int id;
    missingId: {
      id = R.id.switch_button;
      NStyleSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // switchContainer is not searched for because it is the root itself, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout switchContainer = (ConstraintLayout) rootView;

      id = R.id.switch_text;
      NStyleTextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      return new ViewSwitchBinding((ConstraintLayout) rootView, switchButton, switchContainer,
          switchText);
    }
    // Reached only through a break. id then holds the first lookup that failed, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
