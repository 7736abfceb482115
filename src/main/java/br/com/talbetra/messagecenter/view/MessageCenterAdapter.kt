/*
 * Shows inbox messages in a RecyclerView from an internal list; each mutation changes the list
 * before issuing the matching notify call, and row clicks go to the constructor callback.
 */
package br.com.talbetra.messagecenter.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.messagecenter.databinding.ItemMessageCenterBinding
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel

class MessageCenterAdapter(
    private val onMessageClicked: (InboxMessageUiModel) -> Unit
) :
    RecyclerView.Adapter<MessageViewHolder>() {

    private val messageList: MutableList<InboxMessageUiModel> = mutableListOf()

    val messages: List<InboxMessageUiModel>
        get() = messageList

    fun addMessages(messages: List<InboxMessageUiModel>) {
        // Taken before addAll so the range starts at the old size: 10 existing plus 5 new notifies
        // positions 10 to 14.
        val initialPosition = messageList.size
        messageList.addAll(messages)
        notifyItemRangeInserted(initialPosition, messages.size)
    }

    /**
     * position must lie in 0 until size or removeAt throws; onRemoved runs after the notify.
     */
    fun removeMessage(position: Int, onRemoved: (() -> Unit)? = null) {
        messageList.removeAt(position)
        notifyItemRemoved(position)
        onRemoved?.invoke()
    }

    /**
     * Accepts 0 through size; passing the position used in removeMessage puts the item back where
     * it was.
     */
    fun restoreMessage(message: InboxMessageUiModel, position: Int) {
        messageList.add(position, message)
        notifyItemInserted(position)

    }

    fun setOnMessageRead(messageId: String) {
        // Flips read in place; an unknown id changes nothing, yet every row is still rebound.
        messageList.find { it.id == messageId }?.read = true
        notifyDataSetChanged()
    }

    override fun getItemCount() = messageList.size

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messageList[position]

        holder.bind(message) { clickedMessage ->
            onMessageClicked(clickedMessage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemMessageCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MessageViewHolder(binding)
    }
}
