/*
 * View contract for an address form: fills state and address-type pickers, shows per-field errors
 * and supplies a Context.
 */
package address;

import android.content.Context;

import app.checkout.ZipCodeView;

public interface AddressView extends ZipCodeView {

    void setupState(String[] states);

    void setupAddressType(String[] addressTypes);

    void showFieldError(String field, String message, boolean resetFocus);

    @Override
    Context getContext();
}
