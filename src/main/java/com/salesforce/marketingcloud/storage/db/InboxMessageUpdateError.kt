/*
 * Returns a fixed error text saying an inbox message update failed.
 */
package com.salesforce.marketingcloud.storage.db

internal object InboxMessageUpdateError : () -> String {
    override fun invoke(): String = "Unable to create ContentValues for InboxMessage.  Update failed"
}
