/*
 * Adapts a positive-button lambda to DialogInterface.OnClickListener, passing the dialog on
 * through onPositiveClick.
 */
package br.com.talbetra.uicomponents.alert

import android.content.DialogInterface

internal class AlertPrimaryClickListener(
    private val positiveButtonAction: (DialogInterface) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onPositiveClick(positiveButtonAction, dialog, which)
    }
}
