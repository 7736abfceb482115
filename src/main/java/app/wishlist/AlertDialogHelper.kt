/*
 * Shows a themed two-button alert dialog, handing the texts and both button callbacks to a shared
 * dialog helper.
 */
package app.wishlist

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.buybox2.DismissDialogAction
import br.com.talbetra.uicomponents.alert.show
import com.shoestock.R

fun showAlert(
    context: Context,
    title: String,
    message: String?,
    positiveButtonDescription: String,
    negativeButtonDescription: String,
    positiveButtonAction: (DialogInterface) -> Unit = {},
    negativeButtonAction: () -> Unit = {}
) {
    with(AlertDialog.Builder(context, R.style.DialogTheme)) {
        // A null message is shown as empty text, and both actions default to doing nothing, so
        // callers can omit either one.
        show(
            title,
            message ?: "",
            positiveButtonDescription,
            positiveButtonAction,
            negativeButtonDescription,
            // The caller's action runs before the dialog closes.
            DismissDialogAction(negativeButtonAction)
        )
    }
}
