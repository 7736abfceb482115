/*
 * Handles left and right swipes on message rows. The row leaves the adapter at once, and a
 * snackbar then offers undo, which puts the same message back at its old position. Dragging is
 * off, since the drag flags are 0 and onMove returns false.
 */
package br.com.talbetra.messagecenter.view

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.messagecenter.R
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel
import com.google.android.material.snackbar.Snackbar

/**
 * A swipe takes the message out of the list and offers to undo; the message is deleted only
 * when the offer goes away unused.
 */
class SwipeToDeleteCallback(
    private val root: View,
    private val adapter: MessageCenterAdapter,
    private val onDelete: (InboxMessageUiModel) -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // A holder already detached from the adapter reports NO_POSITION; returning here avoids
        // indexing messages at -1.
        if (position == RecyclerView.NO_POSITION) return
        // The message is read before removal because the undo and delete closures still need it
        // after the list has changed.
        val message = adapter.messages[position]
        adapter.removeMessage(position) {
            Snackbar.make(root, R.string.message_center_message_deleted, Snackbar.LENGTH_LONG)
                .setAction(R.string.message_center_undo) { adapter.restoreMessage(message, position) }
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // A timeout, swipe-away, replacement by a newer snackbar or a manual
                        // dismiss all lead to onDelete. Only DISMISS_EVENT_ACTION, the undo tap,
                        // skips it.
                        if (event != DISMISS_EVENT_ACTION) onDelete(message)
                    }
                })
                .show()
        }
    }
}
