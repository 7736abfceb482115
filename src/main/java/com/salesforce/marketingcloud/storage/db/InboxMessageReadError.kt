/*
 * Returns a fixed error text about reading an inbox message from local storage.
 */
package com.salesforce.marketingcloud.storage.db

internal object InboxMessageReadError : () -> String {

    override fun invoke(): String {
        return "Failed to read InboxMessage from our local storage."
    }

}
