/*
 * Binds the view_switch_selector_filter layout, which has an image, a label and a platform Switch
 * under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind also works on
 * a view inflated elsewhere, as long as that view carries all three child ids. The result exposes
 * the children as final fields and the root through getRoot.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewSwitchSelectorFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleImageView switchImage;

  @NonNull
  public final NStyleTextView switchLabel;

  @NonNull
  public final Switch switchToggle;

  private ViewSwitchSelectorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleImageView switchImage, @NonNull NStyleTextView switchLabel,
      @NonNull Switch switchToggle) {
    this.rootView = rootView;
    this.switchImage = switchImage;
    this.switchLabel = switchLabel;
    this.switchToggle = switchToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchSelectorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchSelectorFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_switch_selector_filter, parent, false);
    // Only a true flag attaches the view. The parent must then be non-null, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchSelectorFilterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name it.
    int id;
    // Children are resolved in the order image, label, toggle. If the label and the toggle are
    // both absent, the exception names the label, because it is checked first.
    missingId: {
      id = R.id.switch_image;
      NStyleImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.switch_label;
      NStyleTextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      Switch switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      return new ViewSwitchSelectorFilterBinding((ConstraintLayout) rootView, switchImage,
          switchLabel, switchToggle);
    }
    // getResourceName returns the qualified form package:id/entry, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
