/*
 * Calls the stored callback, then closes the dialog; a null dialog only skips the closing step.
 */
package app.buybox2

import android.content.DialogInterface

class DismissDialogAction(private val onDismiss: () -> Unit) : Function1<DialogInterface?, Unit> {
    override operator fun invoke(dialog: DialogInterface?) {
        this.onDismiss()
        dialog?.dismiss()
    }
}
