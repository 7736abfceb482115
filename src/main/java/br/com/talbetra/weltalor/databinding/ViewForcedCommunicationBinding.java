/*
 * Binds the forced-communication layout, whose root is a LinearLayout holding a button, a title
 * and a description. Either inflate overload creates the tree and passes it to bind, which
 * resolves the three children by id and fails on the first one not found. The binding then exposes
 * those views and the root.
 */
package br.com.talbetra.weltalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.weltalor.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewForcedCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleButton forcedCommunicationButton;

  @NonNull
  public final NStyleTextView forcedCommunicationDescription;

  @NonNull
  public final NStyleTextView forcedCommunicationTitle;

  private ViewForcedCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleButton forcedCommunicationButton,
      @NonNull NStyleTextView forcedCommunicationDescription,
      @NonNull NStyleTextView forcedCommunicationTitle) {
    this.rootView = rootView;
    this.forcedCommunicationButton = forcedCommunicationButton;
    this.forcedCommunicationDescription = forcedCommunicationDescription;
    this.forcedCommunicationTitle = forcedCommunicationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForcedCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForcedCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, leaving attachment to the explicit addView below.
    // Passing attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_forced_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForcedCommunicationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is button, description, title, and id tracks the current lookup. So with the
    // button present and the description absent, the error names forced_communication_description
    // even if the title is also missing.
    missingId: {
      id = R.id.forced_communication_button;
      NStyleButton forcedCommunicationButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
      if (forcedCommunicationButton == null) {
        break missingId;
      }

      id = R.id.forced_communication_description;
      NStyleTextView forcedCommunicationDescription = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (forcedCommunicationDescription == null) {
        break missingId;
      }

      id = R.id.forced_communication_title;
      NStyleTextView forcedCommunicationTitle = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (forcedCommunicationTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ViewForcedCommunicationBinding((LinearLayout) rootView, forcedCommunicationButton,
          forcedCommunicationDescription, forcedCommunicationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
