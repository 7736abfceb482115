/*
 * SellerPagePresenter's view calls are recorded for a named seller, a blank-named seller and a
 * failed load. FakeView appends a label for each call it cares about and ignores the rest. The
 * immediate strategy returns each Single unchanged, so loadSellerPage runs synchronously and the
 * list is complete when load returns. Of the repository's methods, only fetchSellerPageFull yields
 * anything. The simple page, banner and location sources never emit, and analytics always reports
 * it may send.
 */
package sellerpage

import br.com.talbetra.analytics.domain.AnalyticsEvent
import br.com.talbetra.analytics.domain.AnalyticsNamePage
import br.com.talbetra.analytics.domain.IsCanSendDataAnalytics
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.remoteconfig.model.SellerPageLocation
import br.com.talbetra.sellerpage.data.SellerPageRepository
import br.com.talbetra.sellerpage.domain.model.SellerPage
import br.com.talbetra.sellerpage.domain.model.SellerPageSimple
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

/** The seller page presenter: what it shows for a seller without a name and for a failed load. */
class SellerPagePresenterTest {

    /**
     * Records calls as strings in call order; a page call carries the seller's name so the tests
     * can tell which page was shown.
     */
    private class FakeView : SellerPageView {
        val calls = mutableListOf<String>()
        override fun showLoading() { calls += "loading" }
        override fun showDialog(title: String, message: String) {}
        override fun showContent() { calls += "content" }
        override fun showError(error: Throwable) { calls += "error" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun showShareMessage(title: String, productName: String, link: String) {}
        override fun showEmptyState() {}
        override fun showSellerPage(sellerPage: SellerPage) { calls += "page ${sellerPage.name}" }
        override fun onFollowed() {}
    }

    /**
     * Leaving each Single on the caller's thread is what lets load return the calls list without
     * waiting.
     */
    private val immediate = object : SchedulerStrategies() {
        override fun <T> applyScheduler(single: Single<T>): Single<T> = single
    }

    /**
     * Each call builds a new view, so call lists never mix between tests.
     */
    private fun load(page: Single<SellerPage>): List<String> {
        val view = FakeView()
        val repository = object : SellerPageRepository {
            // Single.never keeps these sources silent, so only the full page reaches the view.
            override fun fetchSellerPageSimple(sellerId: Int): Single<SellerPageSimple> = Single.never()
            override fun fetchSellerPageFull(sellerId: Int) = page
            override fun fetchSellerPageBanner(sellerId: Int, idBanner: String, platform: String): Single<SellerPageSimple> = Single.never()
        }
        val locations = object : SellerPageLocationSource {
            override fun execute(): Single<SellerPageLocation> = Single.never()
        }
        val analytics = object : IsCanSendDataAnalytics {
            override fun execute(name: String, event: AnalyticsEvent, pageAnalytics: AnalyticsNamePage) = true
        }
        SellerPagePresenter(view, repository, locations, analytics, immediate).loadSellerPage(123)
        return view.calls
    }

    @Test
    fun `a seller with a name is shown`() {
        // The expected order is the order the presenter calls the view: hideLoading and the page
        // come before loading and content.
        assertEquals(listOf("hideLoading", "page Loja", "loading", "content"), load(Single.just(SellerPage(name = "Loja"))))
    }

    @Test
    fun `a seller without a name shows the error instead of an empty page`() {
        // A name of a single space yields the same calls as a failed load.
        assertEquals(listOf("hideLoading", "error", "loading", "content"), load(Single.just(SellerPage(name = " "))))
    }

    @Test
    fun `a failed load shows the error`() {
        assertEquals(listOf("hideLoading", "error", "loading", "content"), load(Single.error(RuntimeException("offline"))))
    }
}
