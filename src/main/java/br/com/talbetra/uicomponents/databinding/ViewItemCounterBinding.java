/*
 * Binds the view_item_counter layout: a LinearLayout root whose three NStyleTextView children are
 * exposed as final fields. The inflate overloads build the layout and pass its root to bind. bind
 * looks up each child by id and constructs the object only when all three are found; otherwise it
 * throws. Callers that already hold an inflated root call bind directly.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewItemCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleTextView counterAllowedQuantity;

  @NonNull
  public final NStyleTextView counterDescription;

  @NonNull
  public final NStyleTextView counterEligibleQuantity;

  private ViewItemCounterBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleTextView counterAllowedQuantity, @NonNull NStyleTextView counterDescription,
      @NonNull NStyleTextView counterEligibleQuantity) {
    this.rootView = rootView;
    this.counterAllowedQuantity = counterAllowedQuantity;
    this.counterDescription = counterDescription;
    this.counterEligibleQuantity = counterEligibleQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCounterBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so after a break it names the first missing child. If
    // counter_description is absent, the message ends with its resource name, such as
    // <package>:id/counter_description.
    int id;
    missingId: {
      id = R.id.counter_allowed_quantity;
      NStyleTextView counterAllowedQuantity = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterAllowedQuantity == null) {
        break missingId;
      }

      id = R.id.counter_description;
      NStyleTextView counterDescription = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterDescription == null) {
        break missingId;
      }

      id = R.id.counter_eligible_quantity;
      NStyleTextView counterEligibleQuantity = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterEligibleQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewItemCounterBinding((LinearLayout) rootView, counterAllowedQuantity, counterDescription, counterEligibleQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewItemCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching it. Attaching happens below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_item_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
