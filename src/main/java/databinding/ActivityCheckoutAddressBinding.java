/*
 * Holds the address list view and the select button of the checkout address screen under a
 * RelativeLayout root, all passed in through the public constructor. There is no inflate or bind
 * here, so the caller must find the views first.
 */
package databinding;

import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import talbetra.com.napps.address.list.AddressListView_;

/**
 * Binding of activity_checkout_address; AddressListActivity looks its views up and builds it.
 */
public final class ActivityCheckoutAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AddressListView_ addressListView;

  @NonNull
  public final NStyleButton checkoutAddressSelectBtn;

  public ActivityCheckoutAddressBinding(@NonNull RelativeLayout rootView, @NonNull AddressListView_ addressListView, @NonNull NStyleButton checkoutAddressSelectBtn) {
    this.rootView = rootView;
    this.addressListView = addressListView;
    this.checkoutAddressSelectBtn = checkoutAddressSelectBtn;
  }

  /**
   * getRoot hands back the public rootView field itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
