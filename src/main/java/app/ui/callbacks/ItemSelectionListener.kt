/*
 * Callback contract that reports a page id together with a category.
 */
package app.ui.callbacks

interface ItemSelectionListener {

    fun report(pageId: String, category: String)
}
