package talbetra.com.napps.notificationcenter.model

/**
 * A notification as the notification center lists it; read is 1 once it has been opened.
 */
data class AppNotification(
    val id: Int,
    var read: Int,
    val date: Long,
    val title: String = "",
    val message: String = "",
    val deepLink: String = ""
)
