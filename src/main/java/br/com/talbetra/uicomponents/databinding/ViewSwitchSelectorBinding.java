/*
 * Binds the view_switch_selector layout, which has two text labels and a platform Switch inside a
 * LinearLayout root. Both inflate overloads funnel into bind. The one-argument form inflates with
 * no parent and never attaches, so the caller must add getRoot() to a hierarchy itself. bind fills
 * every field at construction, and none can be reassigned.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewSwitchSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleTextView switchSelectorViewLabelOne;

  @NonNull
  public final NStyleTextView switchSelectorViewLabelTwo;

  @NonNull
  public final Switch switchSelectorViewToggle;

  private ViewSwitchSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleTextView switchSelectorViewLabelOne,
      @NonNull NStyleTextView switchSelectorViewLabelTwo, @NonNull Switch switchSelectorViewToggle) {
    this.rootView = rootView;
    this.switchSelectorViewLabelOne = switchSelectorViewLabelOne;
    this.switchSelectorViewLabelTwo = switchSelectorViewLabelTwo;
    this.switchSelectorViewToggle = switchSelectorViewToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no container to build its layout parameters from,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_switch_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchSelectorBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name it.
    int id;
    // The labeled block is a single exit for every failed lookup. Each break skips the constructor
    // and lands on the exception below, with id still naming the view that was absent.
    missingId: {
      id = R.id.switch_selector_view_label_one;
      NStyleTextView switchSelectorViewLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (switchSelectorViewLabelOne == null) {
        break missingId;
      }

      id = R.id.switch_selector_view_label_two;
      NStyleTextView switchSelectorViewLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchSelectorViewLabelTwo == null) {
        break missingId;
      }

      id = R.id.switch_selector_view_toggle;
      // The lookup is generic, so a view under this id of another type fails with
      // ClassCastException at this assignment instead of returning null.
      Switch switchSelectorViewToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchSelectorViewToggle == null) {
        break missingId;
      }

      return new ViewSwitchSelectorBinding((LinearLayout) rootView, switchSelectorViewLabelOne,
          switchSelectorViewLabelTwo, switchSelectorViewToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
