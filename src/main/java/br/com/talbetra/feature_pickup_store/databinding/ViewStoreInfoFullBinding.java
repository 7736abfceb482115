/*
 * Holds typed references to the root LinearLayout of the view_store_info_full layout and to its
 * three NStyleTextView children, so callers can reach them without repeated id lookups. Either
 * inflate overload inflates the layout and hands the result to bind, which looks up each child by
 * id and builds the instance; bind can also be called on a view inflated elsewhere. A missing
 * child stops construction with a NullPointerException naming the absent id, so a returned
 * instance has every field set.
 */
package br.com.talbetra.feature_pickup_store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_pickup_store.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewStoreInfoFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NStyleTextView storeInfoAddressTextView;

  @NonNull
  public final NStyleTextView storeInfoDeliveryDaysTextView;

  /**
   * Same object as the root view, because bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final LinearLayout storeInfoFullRoot;

  @NonNull
  public final NStyleTextView storeOpeningHoursTextView;

  private ViewStoreInfoFullBinding(@NonNull LinearLayout rootView,
      @NonNull NStyleTextView storeInfoAddressTextView,
      @NonNull NStyleTextView storeInfoDeliveryDaysTextView,
      @NonNull LinearLayout storeInfoFullRoot, @NonNull NStyleTextView storeOpeningHoursTextView) {
    this.rootView = rootView;
    this.storeInfoAddressTextView = storeInfoAddressTextView;
    this.storeInfoDeliveryDaysTextView = storeInfoDeliveryDaysTextView;
    this.storeInfoFullRoot = storeInfoFullRoot;
    this.storeOpeningHoursTextView = storeOpeningHoursTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreInfoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the view itself when asked; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static ViewStoreInfoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_info_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreInfoFullBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path; id is assigned
    // before each search, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.store_info_address_textView;
      NStyleTextView storeInfoAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoAddressTextView == null) {
        break missingId;
      }

      id = R.id.store_info_delivery_days_textView;
      NStyleTextView storeInfoDeliveryDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoDeliveryDaysTextView == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout storeInfoFullRoot = (LinearLayout) rootView;

      id = R.id.store_opening_hours_textView;
      NStyleTextView storeOpeningHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeOpeningHoursTextView == null) {
        break missingId;
      }

      return new ViewStoreInfoFullBinding((LinearLayout) rootView, storeInfoAddressTextView,
          storeInfoDeliveryDaysTextView, storeInfoFullRoot, storeOpeningHoursTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
