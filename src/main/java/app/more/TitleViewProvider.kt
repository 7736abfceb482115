/*
 * Supplies the menu view's title text view, which may be null, from its binding as a lazy
 * initializer.
 */
package app.more

import br.com.talbetra.ui.custom.customview.NStyleTextView

class TitleViewProvider(private val menu: MoreOptionsMenuView) :
    Function0<NStyleTextView?> {

    override fun invoke(): NStyleTextView? {
        return menu.peekBinding().secondTextView
    }
}
