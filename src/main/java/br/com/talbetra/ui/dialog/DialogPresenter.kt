/*
 * Fills a DialogView from an NSDialog.Builder, deciding the header, content and footer
 * independently, and does nothing when the builder is null.
 */
package br.com.talbetra.ui.dialog

import br.com.talbetra.ui.R
import br.com.talbetra.ui.dialog.view.NSDialog

class DialogPresenter(val view: DialogContract.DialogView): DialogContract.Interaction {
    override fun createDialog(builder: NSDialog.Builder?) {
        builder?.let {
            // Each section prefers a supplied view, then a layout id set with show false, then the
            // stock layout filled from the builder's fields.
            if (it.header != null) {
                view.setHeader(it.header!!)
            } else if(it.headerRs != null) {
                view.setHeader(it.headerRs!!, false)
            } else {
                view.setHeader(R.layout.view_header)
                // Only the stock layout path needs a title, so if header, headerRs and title are
                // all null, the !! throws.
                view.setTitle(it.title!!, it.titleStyle)
            }

            if (it.content != null) {
                view.setContent(it.content!!)
            } else if(it.contentRs != null) {
                view.setContent(it.contentRs!!, false)
            } else {
                view.setContent(R.layout.view_content)
                view.setImage(it.image)
                view.setDescription(it.description!!, it.descriptionStyle)
            }

            if (it.footer != null) {
                view.setFooter(it.footer!!)
            } else if (it.footerRs != null) {
                view.setFooter(it.footerRs!!, false)
            } else {
                view.setFooter(R.layout.view_footer)
                // Buttons are added only with the stock footer, and a null list adds none.
                it.buttons?.forEach { button ->
                    view.addButton(button)
                }
            }
        }
    }
}
