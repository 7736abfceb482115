/*
 * Implements NotificationService and keeps a notification repository and a date repository from
 * its constructor.
 */
package app.notification

import app.notification2.NotificationRepository
import br.com.talbetra.core.date.DateRepository

class NotificationServiceImpl(
    private val repository : NotificationRepository,
    private val dateRepository: DateRepository
)  : NotificationService{

}
