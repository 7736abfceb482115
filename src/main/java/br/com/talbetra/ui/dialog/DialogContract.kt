/*
 * Pairs the presenter role, Interaction, with the view role, DialogView, that it drives.
 */
package br.com.talbetra.ui.dialog

import android.view.View
import br.com.talbetra.ui.dialog.view.NSDialog
import br.com.talbetra.ui.dialog.view.NSDialogButton

interface DialogContract {

    interface Interaction {
        fun createDialog(builder: NSDialog.Builder?)
    }

    interface DialogView {
        /**
         * In every setHeader, setContent and setFooter overload, show defaults to true, and
         * DialogPresenter passes false for layouts given by resource id.
         */
        fun setHeader(view: View, show: Boolean = true)
        fun setHeader(layoutId: Int, show: Boolean = true)

        fun setFooter(view: View, show: Boolean = true)
        fun setFooter(layoutId: Int, show: Boolean = true)

        fun setContent(view: View, show: Boolean = true)
        fun setContent(layoutId: Int, show: Boolean = true)

        fun setImage(image: String?)
        fun setTitle(title: String, titleStyle: String? = null)
        fun setDescription(description: String, descriptionStyle: String? = null)
        fun setDialogCancelable(dialogCancelable: Boolean = true)
        fun addButton(button: NSDialogButton)
    }
}
