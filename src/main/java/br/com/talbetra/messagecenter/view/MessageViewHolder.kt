/*
 * Fills one message row from an InboxMessageUiModel and sends taps anywhere on the row to the
 * caller's onClick through the static onMessageClick.
 */
package br.com.talbetra.messagecenter.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.messagecenter.databinding.ItemMessageCenterBinding
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel

/**
 * One inbox message: its title, its send date and, while unread, the unread mark.
 */
class MessageViewHolder(private val binding: ItemMessageCenterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(message: InboxMessageUiModel, onClick: (InboxMessageUiModel) -> Unit) {
        binding.tvMessageTitle.text = message.title
        binding.tvMessageDate.text = message.sendDate
        // GONE takes the mark out of the layout for messages already read.
        binding.viewUnreadIndicator.visibility = if (message.read) View.GONE else View.VISIBLE
        // The listener is replaced on every bind, so a recycled row reports the message it
        // currently shows.
        binding.root.setOnClickListener { onMessageClick(onClick, message, it) }
    }

    companion object {
        /**
         * Static so that Java can call it; the view argument is accepted but not used.
         */
        @JvmStatic
        fun onMessageClick(onClick: (InboxMessageUiModel) -> Unit, message: InboxMessageUiModel, view: View) {
            onClick(message)
        }
    }
}
