/*
 * Runs the supplied callback first, then dismisses the dialog if one was passed.
 */
package app.buybox2

import android.content.DialogInterface

class DismissClickListener(private val onDismiss: () -> Unit) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        onDismiss()
        dialog?.dismiss()
    }
}
