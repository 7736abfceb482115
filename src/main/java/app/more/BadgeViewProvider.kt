/*
 * Supplies the menu view's badge text view, read from its inflated binding, as a lazy initializer.
 */
package app.more

import br.com.talbetra.ui.custom.customview.NStyleTextView

class BadgeViewProvider(private val menu: MoreOptionsMenuView) :
    Function0<NStyleTextView> {
    override fun invoke(): NStyleTextView {
        return menu.peekBinding().textView
    }
}
