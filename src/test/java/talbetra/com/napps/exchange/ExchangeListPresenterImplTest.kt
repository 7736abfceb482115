package talbetra.com.napps.exchange

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.exchanges.domain.ExchangeListUseCase
import br.com.talbetra.exchanges.domain.model.Exchanges
import br.com.talbetra.exchanges.domain.model.RequestExchange
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class ExchangeListPresenterImplTest {

    private class FakeView : ExchangeListView {
        val calls = mutableListOf<String>()
        override fun showProgress() { calls += "showProgress" }
        override fun hideProgress() { calls += "hideProgress" }
        override fun showError() { calls += "showError" }
        override fun hideError() { calls += "hideError" }
        override fun showEmptyView() { calls += "showEmptyView" }
        /**
         * showExchanges also records the number of requests, so one assertion checks both the call
         * order and the list size.
         */
        override fun showExchanges(exchanges: Exchanges) { calls += "showExchanges:${exchanges.requests.size}" }
    }

    /**
     * result is a var so a test can swap the reply before loadExchanges runs; the shared default
     * is an empty Exchanges.
     */
    private class FakeUseCase(var result: Single<Exchanges>) : ExchangeListUseCase {
        val requests = mutableListOf<Pair<Int, String?>>()
        override fun execute(size: Int, pageDate: String?): Single<Exchanges> {
            requests += size to pageDate
            return result
        }
    }

    /** Runs every request on the calling thread. */
    private class SameThread : SchedulerStrategies() {
        /**
         * Returning the Single untouched keeps the subscription synchronous, so every view call is
         * recorded before loadExchanges returns and the asserts need no waiting.
         */
        override fun <T> applyScheduler(single: Single<T>) = single
    }

    private val view = FakeView()
    private val useCase = FakeUseCase(Single.just(Exchanges()))
    private val presenter = ExchangeListPresenterImpl(view, useCase, SameThread())

    @Test
    fun anEmptyFirstPageShowsTheEmptyView() {
        presenter.loadExchanges(true, 5)

        // An empty reply ends in showEmptyView rather than showExchanges, after the progress is
        // hidden.
        assertEquals(listOf("hideError", "showProgress", "hideProgress", "showEmptyView"), view.calls)
    }

    @Test
    fun aLaterPageAsksFromTheCursorWithoutTheProgress() {
        useCase.result = Single.just(Exchanges(requests = listOf(RequestExchange())))

        presenter.loadExchanges(false, 5, "2024-01-01")

        assertEquals(listOf(5 to "2024-01-01"), useCase.requests)
        // With false as the first argument showProgress is skipped, yet hideProgress is still
        // called before the list is shown.
        assertEquals(listOf("hideError", "hideProgress", "showExchanges:1"), view.calls)
    }

    @Test
    fun aFailedLoadShowsTheError() {
        useCase.result = Single.error(RuntimeException("offline"))

        presenter.loadExchanges(true, 5)

        assertEquals(listOf("hideError", "showProgress", "hideProgress", "showError"), view.calls)
    }
}
