/*
 * Adapts a negative-button lambda to DialogInterface.OnClickListener, passing the dialog on
 * through onNegativeClick.
 */
package br.com.talbetra.uicomponents.alert

import android.content.DialogInterface

internal class AlertSecondaryClickListener(
    private val negativeButtonAction: (DialogInterface) -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        onNegativeClick(negativeButtonAction, dialog, which)
    }
}
