/*
 * Declares loading notifications as display models, filtered by an id.
 */
package app.notification

import io.reactivex.Single
import talbetra.com.napps.notificationcenter.model.AppNotification

interface FetchNotificationsUseCase{
    fun execute(id: Int): Single<List<AppNotification>>
}
