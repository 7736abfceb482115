/*
 * Forwards a click to one of two static handlers on OTPAuthenticationBottomSheetDialog, passing
 * along the stored dialog and the clicked view. An actionId of 0 selects handleClick, and every
 * other value, negative ones included, selects handleAlternateClick.
 */
package br.com.talbetra.otpauthentication.view;

import android.view.View;

public final class OtpDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final OTPAuthenticationBottomSheetDialog dialog;

    public OtpDialogClickListener(OTPAuthenticationBottomSheetDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                OTPAuthenticationBottomSheetDialog.handleClick(this.dialog, view);
                return;
            default:
                OTPAuthenticationBottomSheetDialog.handleAlternateClick(this.dialog, view);
                return;
        }
    }
}
