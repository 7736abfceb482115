/*
 * Builder extensions that fill in and show an alert in one call. show sets the title, message and
 * cancelability, and adds whichever buttons have text. Each button action is wrapped in a listener
 * that calls onPositiveClick or onNegativeClick. tryAgain fixes the texts to network-error strings
 * and runs the given action on the positive button.
 */
package br.com.talbetra.uicomponents.alert

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import br.com.talbetra.uicomponents.R

fun AlertDialog.Builder.show(
    title: String,
    contentDescription: String = "",
    positiveButtonText: String? = null,
    positiveButtonAction: (DialogInterface) -> Unit = {},
    negativeButtonText: String? = null,
    negativeButtonAction: (DialogInterface) -> Unit = {},
    cancelable: Boolean = true
): AlertDialog {
    val builder = this.apply {
        // setTitle(title) below overwrites this, so the dialog always shows the title argument.
        setTitle(context.getString(R.string.ops_title))
        setCancelable(cancelable)

        setTitle(title)
        setMessage(contentDescription)
        // A null button text leaves that button out, so its action never runs.
        positiveButtonText?.let {
            setPositiveButton(it, AlertPrimaryClickListener(positiveButtonAction))
        }
        negativeButtonText?.let {
            setNegativeButton(it, AlertSecondaryClickListener(negativeButtonAction))
        }
    }

    return builder.show()
}

fun AlertDialog.Builder.tryAgain(action: () -> Unit): AlertDialog {
    return show(title = context.getString(R.string.ops_title),
        contentDescription = context.getString(R.string.network_error),
        positiveButtonText = context.getString(R.string.try_again),
        positiveButtonAction = { _ ->
            action.invoke()
        }
    )
}

internal fun onPositiveClick(positiveButtonAction: (DialogInterface) -> Unit, dialog: DialogInterface, which: Int) {
    positiveButtonAction.invoke(dialog)
}

internal fun onNegativeClick(negativeButtonAction: (DialogInterface) -> Unit, dialog: DialogInterface, which: Int) {
    negativeButtonAction.invoke(dialog)
}
