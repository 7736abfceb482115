package app.notification

/**
 * Notification access bound in Koin (NotificationServiceImpl); it declares no operations.
 */
interface NotificationService
