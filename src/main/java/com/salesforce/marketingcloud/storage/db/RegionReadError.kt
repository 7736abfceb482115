/*
 * Returns a fixed error text saying a region could not be read.
 */
package com.salesforce.marketingcloud.storage.db

internal object RegionReadError : () -> String {
    override fun invoke(): String = "Unable to read region from DB"
}
