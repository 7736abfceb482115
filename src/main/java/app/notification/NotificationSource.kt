package app.notification

/**
 * Notification access bound in Koin (NotificationGateway); it declares no operations.
 */
interface NotificationSource
