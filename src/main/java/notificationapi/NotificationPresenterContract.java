package notificationapi;

/**
 * Presenter of the notification API calls (NotificationPresenter); it adds nothing to the
 * BaseInteraction callbacks that the presenter receives.
 */
public interface NotificationPresenterContract {
}
