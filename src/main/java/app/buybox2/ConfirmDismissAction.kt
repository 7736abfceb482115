/*
 * Runs the callback first, then dismisses the given dialog unless it is null.
 */
package app.buybox2

import android.content.DialogInterface

class ConfirmDismissAction(private val onDismiss: () -> Unit) : Function1<DialogInterface?, Unit> {
    override operator fun invoke(dialog: DialogInterface?) {
        this.onDismiss()
        dialog?.dismiss()
    }
}
