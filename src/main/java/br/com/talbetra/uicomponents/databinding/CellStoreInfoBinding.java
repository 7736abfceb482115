/*
 * Holds typed references to the address text, delivery-days text and radio button of the
 * cell_store_info layout, together with its ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up the three views by ID in a fixed order and throws on the first one it
 * cannot find, so a returned binding never carries a null view. Instances come only from these
 * static factories because the constructor is private.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleRadioButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

/**
 * a {@link ViewBinding} for the {@link ConstraintLayout} layout file
 * {@code cell_store_info.xml}.
 */
public final class CellStoreInfoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The {@link NStyleTextView} payload view with ID {@code cell_store_info_address_textView}.
   */
  @NonNull
  public final NStyleTextView cellStoreInfoAddressTextView;

  /**
   * The {@link NStyleTextView} payload view with ID {@code cell_store_info_delivery_days_textView}.
   */
  @NonNull
  public final NStyleTextView cellStoreInfoDeliveryDaysTextView;

  /**
   * The {@link NStyleRadioButton} payload view with ID {@code cell_store_info_radioButton}.
   */
  @NonNull
  public final NStyleRadioButton cellStoreInfoRadioButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once from a
   * non-null view and never changes.
   */
  private CellStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleTextView cellStoreInfoAddressTextView,
      @NonNull NStyleTextView cellStoreInfoDeliveryDaysTextView,
      @NonNull NStyleRadioButton cellStoreInfoRadioButton) {
    this.rootView = rootView;
    this.cellStoreInfoAddressTextView = cellStoreInfoAddressTextView;
    this.cellStoreInfoDeliveryDaysTextView = cellStoreInfoDeliveryDaysTextView;
    this.cellStoreInfoRadioButton = cellStoreInfoRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static CellStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view. The add happens on the next lines only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStoreInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Each step stores the ID before its lookup, so a null result breaks out with id naming that
    // view. For example, if only the delivery-days view is absent, id is
    // R.id.cell_store_info_delivery_days_textView and the radio button is never searched.
    missingId: {
      id = R.id.cell_store_info_address_textView;
      NStyleTextView cellStoreInfoAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellStoreInfoAddressTextView == null) {
        break missingId;
      }

      id = R.id.cell_store_info_delivery_days_textView;
      NStyleTextView cellStoreInfoDeliveryDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellStoreInfoDeliveryDaysTextView == null) {
        break missingId;
      }

      id = R.id.cell_store_info_radioButton;
      NStyleRadioButton cellStoreInfoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (cellStoreInfoRadioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new CellStoreInfoBinding((ConstraintLayout) rootView, cellStoreInfoAddressTextView,
          cellStoreInfoDeliveryDaysTextView, cellStoreInfoRadioButton);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
