/*
 * Room wish_list row whose only column, sku, is the primary key.
 */
package app.wishlist.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wish_list")
data class WishListProduct(@PrimaryKey var sku: String)
