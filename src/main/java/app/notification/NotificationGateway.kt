/*
 * Implements NotificationSource and keeps the notification repository as a private constructor
 * property.
 */
package app.notification

import app.notification2.NotificationRepository

class NotificationGateway(
    private val repository: NotificationRepository
) : NotificationSource
