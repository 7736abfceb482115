package app.menu2;

import app.dialog.SafeDialogFragment;

/**
 * The loading dialog that LoadingDialogFragment fills with the dialog_loading layout; it is shown
 * through showDialog, so a finishing activity shows nothing.
 */
public class LoadingDialog extends SafeDialogFragment {
}
