/*
 * Holds one dialog button's text, style name, click action and layout type, all read by
 * NSDialog.addButton.
 */
package br.com.talbetra.ui.dialog.view

import android.view.View

open class NSDialogButton(var title: String? = null, var style: String = "", var action: ClickListener? = null){

    interface ClickListener{
        fun onClick(view: View, dialog: NSDialog)
    }

    var type = NSDialogButtonType.BORDER
}
