/*
 * Stateless click listener shared through INSTANCE. CartFragment uses it as the network-error
 * dialog's positive button, and a click dismisses the dialog.
 */
package app.cart;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int flag = CartFragment.defaultRequestCode;
        dialogInterface.dismiss();
    }
}
