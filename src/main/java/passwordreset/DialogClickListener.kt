/*
 * Runs the supplied action when a dialog button is clicked, whatever kind or button is given.
 */
package passwordreset

import android.content.DialogInterface

class DialogClickListener(private val action: () -> Unit, private val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
