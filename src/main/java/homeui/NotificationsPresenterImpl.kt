/*
 * Runs the notification use cases as Rx streams on the threads chosen by SchedulerStrategies and
 * reports results to NotificationsView. Loading clears and refills a local list, then shows either
 * that list or an empty state. Deletes remove items from the list and tell the view to clear.
 * Every subscription goes into one CompositeDisposable, which detachView clears.
 */
package homeui

import br.com.talbetra.core.rx.SchedulerStrategies

import app.notification.DeleteNotificationsUseCase
import app.notification.FetchNotificationsUseCase
import app.notification.MarkAsReadUseCase

import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable

import java.util.SortedMap

import talbetra.com.napps.notificationcenter.model.AppNotification

class NotificationsPresenterImpl(
    private val view: NotificationsView,
    private val getNotificationsUseCase: FetchNotificationsUseCase,
    private val markNotificationAsReadUseCase: MarkAsReadUseCase,
    private val deleteNotificationsUseCase: DeleteNotificationsUseCase,
    internal val schedulerStrategies: SchedulerStrategies
) : NotificationsPresenter {

    /**
     * The view is passed this list object itself in showNotifications, with no copy made here.
     */
    private val notifications = mutableListOf<AppNotification>()
    /**
     * Every subscription this presenter starts is added here, and cleared when the view goes.
     */
    private val disposables = CompositeDisposable()

    override fun loadNotifications() {
        view.showLoading()
        // Cleared before the request, so a reload replaces the list rather than appending to it.
        notifications.clear()
        disposables.add(
            getNotificationsUseCase.execute(QUANTITY_APP_NOTIFICATION)
                .compose(SingleTransformer { schedulerStrategies.applyScheduler(it) })
                .subscribe({
                    notifications.addAll(it)
                    if (notifications.isEmpty()) {
                        view.showEmptyState()
                    } else {
                        view.showNotifications(notifications)
                    }
                    view.hideLoading()
                }, {
                    // On error only the loading indicator is hidden, and no error or empty state
                    // is shown.
                    view.hideLoading()
                })
        )
    }

    override fun markNotificationAsRead(appNotification: AppNotification) {
        // Goes through SchedulerTransformer, which reaches the same applyScheduler as the other
        // calls; both callbacks are empty, so the result and any error are ignored.
        disposables.add(
            markNotificationAsReadUseCase.execute(appNotification.id)
                .compose(SchedulerTransformer(this))
                .subscribe({}, {})
        )
    }

    override fun deleteNotification(item: AppNotification) {
        disposables.add(
            deleteNotificationsUseCase.execute(listOf(item.id))
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe({
                    notifications.remove(item)
                    view.clearNotifications()
                }, {})
        )
    }

    override fun deleteNotifications(data: SortedMap<Int, AppNotification>) {
        // Only the ids go to the use case; removeAll then matches the map's values against the
        // local list by AppNotification equality.
        val ids = data.values.map { it.id }
        disposables.add(
            deleteNotificationsUseCase.execute(ids)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe({
                    notifications.removeAll(data.values)
                    view.clearNotifications()
                }, {})
        )
    }

    override fun detachView() {
        // clear rather than dispose, so the same CompositeDisposable still accepts new
        // subscriptions if this presenter is used again.
        disposables.clear()
    }

    companion object {
        private const val QUANTITY_APP_NOTIFICATION = -1
    }
}
