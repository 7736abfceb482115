/*
 * Screen callbacks the zip code presenter uses to show an address, an error or an empty state.
 */
package app.checkout;

import talbetra.com.napps.model.checkout.Address;

import talbetra.com.napps.core.BaseContract;

public interface ZipCodeView extends BaseContract.BaseView {
  void showAddress(Address address);
  void showError();
  void showEmptyState();
}
