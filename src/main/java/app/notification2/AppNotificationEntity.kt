/*
 * Room row of the notification table, keyed by id; read is stored as an Int and date as a Long.
 */
package app.notification2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notification")
data class AppNotificationEntity(
    @PrimaryKey
    val id: Int,
    val read: Int,
    val date: Long,
    val title: String,
    val message: String,
    val deepLink: String
)
