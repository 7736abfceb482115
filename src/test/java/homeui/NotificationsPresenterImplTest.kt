/*
 * Tests NotificationsPresenterImpl with a dynamic-proxy NotificationsView that records each method
 * name it is called with. The use cases are fakes whose answers come from the test's fields:
 * deleteFails and pendingDelete decide what a delete returns, and deleted collects the ids sent.
 * SchedulerStrategiesMock is passed as the presenter's schedulers, and every test asserts right
 * after the calls it makes.
 */
package homeui

import app.notification.DeleteNotificationsUseCase
import app.notification.FetchNotificationsUseCase
import app.notification.MarkAsReadUseCase
import br.com.talbetra.testutils.SchedulerStrategiesMock
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.CompletableSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.notificationcenter.model.AppNotification
import java.lang.reflect.Proxy

class NotificationsPresenterImplTest {

    private val viewCalls = mutableListOf<String>()
    private var shown: List<AppNotification>? = null
    private val deleted = mutableListOf<List<Int>>()
    private var deleteFails = false
    private var pendingDelete: Completable? = null

    /**
     * Every view call is logged by method name. showNotifications also keeps its list in shown, so
     * the list on screen can be checked.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationsView::class.java)) { _, m, args ->
        viewCalls += m.name
        if (m.name == "showNotifications") shown = @Suppress("UNCHECKED_CAST") (args[0] as List<AppNotification>)
        null
    } as NotificationsView

    private fun presenter(loaded: Single<List<AppNotification>>) = NotificationsPresenterImpl(
        view,
        object : FetchNotificationsUseCase { override fun execute(id: Int) = loaded },
        object : MarkAsReadUseCase { override fun execute(id: Int) = Completable.complete() },
        object : DeleteNotificationsUseCase {
            // A set pendingDelete takes precedence over deleteFails. On success, the ids are
            // recorded only when the Completable actually runs.
            override fun execute(ids: List<Int>): Completable = pendingDelete ?:
                if (deleteFails) Completable.error(java.io.IOException("offline")) else Completable.fromAction { deleted += ids }
        },
        SchedulerStrategiesMock()
    )

    private fun notification(id: Int) = AppNotification(id = id, read = 0, date = 0L)

    @Test
    fun aFailedLoadOnlyEndsTheLoadingWithoutTheEmptyState() {
        // A failed fetch only ends the loading, and neither a list nor the empty state is shown.
        presenter(Single.error(RuntimeException("db"))).loadNotifications()

        assertEquals(listOf("showLoading", "hideLoading"), viewCalls)
    }

    @Test
    fun deletingTheSelectedNotificationsSendsTheirIdsAndDropsThemFromTheShownList() {
        val presenter = presenter(Single.just(listOf(notification(1), notification(2), notification(3))))
        presenter.loadNotifications()

        // The map is keyed by the positions 0 and 2. The ids 1 and 3 must go out in a single call,
        // and only notification 2 stays shown.
        presenter.deleteNotifications(sortedMapOf(0 to notification(1), 2 to notification(3)))

        assertEquals(listOf(listOf(1, 3)), deleted)
        assertEquals(listOf(notification(2)), shown)
        assertEquals("clearNotifications", viewCalls.last())
    }

    @Test
    fun aFailedDeleteKeepsTheListAndRaisesNoError() {
        val errors = mutableListOf<Throwable>()
        // The global handler collects errors that RxJava would otherwise report with no subscriber
        // to receive them. An empty list shows that the presenter handled the failure itself.
        RxJavaPlugins.setErrorHandler { errors += it }
        try {
            val presenter = presenter(Single.just(listOf(notification(1))))
            presenter.loadNotifications()
            deleteFails = true

            presenter.deleteNotification(notification(1))

            assertEquals(emptyList<Throwable>(), errors)
            assertEquals(listOf(notification(1)), shown)
            assertEquals("hideLoading", viewCalls.last())
        } finally {
            // Restoring the default handler keeps this one from affecting other tests.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun aDeleteEndingAfterTheViewIsGoneNoLongerReachesIt() {
        val presenter = presenter(Single.just(listOf(notification(1))))
        presenter.loadNotifications()
        // The subject holds the delete open, so the view can be detached before the delete
        // completes.
        val delete = CompletableSubject.create()
        pendingDelete = delete
        presenter.deleteNotification(notification(1))

        presenter.detachView()
        delete.onComplete()

        // Completing after detachView records nothing new, so the last call is still the
        // hideLoading from before the detach.
        assertEquals("hideLoading", viewCalls.last())
    }
}
