/*
 * Checks MessageCenterAdapter's message list. addMessages appends pages in order, removeMessage
 * drops an item before its callback runs, restoreMessage reinserts an item at a given position,
 * and setOnMessageRead marks one message read by id.
 */
package br.com.talbetra.messagecenter.view

import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageCenterAdapterTest {

    private fun message(id: String) =
        InboxMessageUiModel(id = id, title = "t$id", sendDate = "", read = false, url = "app://$id", expireDate = "")

    private val adapter = MessageCenterAdapter {}

    @Test
    fun pagesAreAppendedInOrder() {
        adapter.addMessages(listOf(message("1"), message("2")))
        adapter.addMessages(listOf(message("3")))

        assertEquals(listOf("1", "2", "3"), adapter.messages.map { it.id })
        // itemCount follows the list size across both pages.
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun aRemovedMessageIsGoneBeforeTheCallbackRunsAndCanBePutBack() {
        adapter.addMessages(listOf(message("1"), message("2"), message("3")))
        var seenByCallback: List<String>? = null

        // removeMessage takes a position, not an id, and the callback already finds only 1 and 3
        // in the list.
        adapter.removeMessage(1) { seenByCallback = adapter.messages.map { it.id } }
        assertEquals(listOf("1", "3"), seenByCallback)

        // Putting message 2 back at position 1 restores the original order.
        adapter.restoreMessage(message("2"), 1)
        assertEquals(listOf("1", "2", "3"), adapter.messages.map { it.id })
    }

    @Test
    fun onlyTheMessageWithThatIdIsMarkedRead() {
        adapter.addMessages(listOf(message("1"), message("2")))

        adapter.setOnMessageRead("2")

        // Messages are matched by id, so message 1 keeps read false.
        assertFalse(adapter.messages[0].read)
        assertTrue(adapter.messages[1].read)
    }
}
