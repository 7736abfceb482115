package talbetra.com.napps.localdatasource

import app.notification.DeleteNotificationsUseCase
import app.notification.FetchNotificationsUseCase
import app.notification.MarkAsReadUseCase
import app.search3.AddRecentSearch
import app.search3.ClearSearchHistory
import app.search3.RecentSearches
import app.search3.SaveSearchQuery
import br.com.talbetra.skucoupon.SkuCouponCheckContract
import br.com.talbetra.skucoupon.repository.SkuCouponRepository
import br.com.talbetra.wishlist.WishListRepository
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.zenmero.ads.data.datasource.LorneRelRemoteDataSourceImpl
import com.zenmero.ads.data.local.di.LocalContainer
import com.zenmero.ads.data.remote.services.LorneRelMobileApiService
import com.zenmero.ads.data.remote.services.LorneRelService
import com.zenmero.ads.data.repositories.LorneRelRepositoryImpl
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.domain.usecases.SendEventsUseCaseImpl
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The app's stored jobs, each written and read back through the use case or repository its screen
 * takes from Koin, on the databases as the started app opens them (app_database.db, zenmero-ads-db).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class StorageJobsTest {

    @get:Rule
    val backEnd = LocalBackEndRule()

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Room refuses the main thread (the test's); the screens subscribe on io as well. */
    private fun Completable.done() = subscribeOn(Schedulers.io()).blockingAwait()
    private fun <T : Any> Single<T>.value(): T = subscribeOn(Schedulers.io()).blockingGet()

    /** The history dates each term by the wall clock: the next one is dated later. */
    private fun later() = Thread.sleep(2)

    /** The search screen's history: saved terms come back decoded, newest first, ten at most, once per normalized term; the row's delete icon and "clear" drop them. */
    @Test
    fun searchHistoryShowsTheTenNewestTermsOnceEach() {
        val save = koin<SaveSearchQuery>()
        val recent = { koin<RecentSearches>().execute().value().map { it.name } }
        (1..11).forEach { save.execute("termo $it").done(); later() }
        save.execute("Tênis azul").done(); later()
        save.execute("Tenis azul").done(); later()

        assertEquals(listOf("Tenis azul") + (11 downTo 3).map { "termo $it" }, recent())
        koin<AddRecentSearch>().execute("Tênis azul").done()
        assertEquals((11 downTo 2).map { "termo $it" }, recent())
        koin<ClearSearchHistory>().execute().done()
        assertEquals(emptyList<String>(), recent())
    }

    /** The wish list's local copy: a product added (after the back end took it) is kept; the carousel's fetch of the list replaces the copy. */
    @Test
    fun aWishedProductIsKeptAndTheFetchedListReplacesTheCopy() {
        val server = backEnd.start("/ts/wishlist/v2/customer/wishlist" to """{"products":[{"selectedProduct":"P2"},{"selectedProduct":"P1"}],"totalPages":1}""")
        useServicesRetrofitAt(server.baseUrl())
        val repository = koin<WishListRepository>()

        repository.addWishList("ABC-1234").done()
        assertEquals(listOf("ABC-1234"), repository.getLocalWishList(1).value())
        repository.getRemoteWishList(1, 10).value()
        assertEquals(listOf("P1", "P2"), repository.getLocalWishList(1).value())
        assertTrue(backEnd.requested.toString(), backEnd.requested.contains("/ts/wishlist/customer/products"))
    }

    /** The wish list's remove: once the back end has dropped a product, the local copy drops it too. */
    @Test
    fun aRemovedProductLeavesTheLocalCopy() {
        useServicesRetrofitAt(backEnd.start().baseUrl())
        val repository = koin<WishListRepository>()

        repository.addWishList("ABC-1234").done()
        repository.addWishList("XYZ-9876").done()
        repository.deleteWishItem("ABC-1234").done()
        assertEquals(listOf("XYZ-9876"), repository.getLocalWishList(1).value())
    }

    /** The product page's coupon switch: a coupon checked for a product shows checked when the page loads it again, other products stay unchecked, and logout's removeAll unchecks it. */
    @Test
    fun aCheckedCouponStaysCheckedUntilLogout() {
        val calls = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SkuCouponCheckContract.View::class.java)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> 0
                "equals" -> proxy === args?.get(0)
                "toString" -> "view"
                else -> { calls += m.name; null }
            }
        } as SkuCouponCheckContract.View
        fun shown(action: (SkuCouponCheckContract.Presenter) -> Unit): List<String> {
            calls.clear()
            val presenter = GlobalContext.get().get<SkuCouponCheckContract.Presenter> { parametersOf(view) }
            action(presenter)
            idleMainLooperUntil { calls.isNotEmpty() }
            presenter.unbind()
            return calls.toList()
        }

        assertEquals(listOf("setViewUnChecked"), shown { it.loadSkuCoupon("ABC-1234-01") })
        assertEquals(listOf("setViewChecked"), shown { it.saveSkuCoupon("ABC-1234-01") })
        assertEquals(listOf("setViewChecked"), shown { it.loadSkuCoupon("ABC-1234-01") })
        assertEquals(listOf("setViewUnChecked"), shown { it.loadSkuCoupon("XYZ-9876-02") })
        runBlocking { koin<SkuCouponRepository>().removeAll() }
        assertEquals(listOf("setViewUnChecked"), shown { it.loadSkuCoupon("ABC-1234-01") })
    }

    /** The notification center: stored notifications list newest first; one marked read comes back read; deleted ones are gone. */
    @Test
    fun notificationsListNewestFirstAndAreMarkedReadAndDeleted() {
        val db = koin<AppDatabase>().openHelper.writableDatabase
        listOf(1_000L, 3_000L, 2_000L).forEach { date ->
            db.execSQL("INSERT INTO app_notification (read, date, title, message, deepLink) VALUES (?, ?, ?, ?, ?)", arrayOf<Any>(0, date, "Oferta", "Só hoje", "shoestock://home"))
        }
        val listed = { koin<FetchNotificationsUseCase>().execute(-1).value() }

        val shown = listed()
        assertEquals(listOf(3_000L, 2_000L, 1_000L), shown.map { it.date })
        koin<MarkAsReadUseCase>().execute(shown[0].id).done()
        assertEquals(listOf(1, 0, 0), listed().map { it.read })
        koin<DeleteNotificationsUseCase>().execute(listOf(shown[0].id, shown[2].id)).done()
        assertEquals(listOf(2_000L), listed().map { it.date })
    }

    private fun ad(adRequestId: String, adId: Int) = LorneRelDetail(
        adId = adId, campaignId = 3, publisherId = "pub", sellerId = "0", sku = "ABC-1234-01", name = "Tênis",
        imageUrl = "/img.jpg", category = "Calçados", subCategory = "Tênis", brand = "Marca", reviewRating = "4",
        reviewCount = "10", adRequestId = adRequestId, adResponseId = "resp-$adRequestId", discountPercent = 0, discountPrice = 0
    )

    /** The ads SDK's repository over its own database (as LocalContainer opens it), with its collector at [server]. */
    private fun adsRepositoryAt(server: HttpServer): LorneRelRepositoryImpl {
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create(Gson())).build()
        return LorneRelRepositoryImpl(
            LorneRelRemoteDataSourceImpl(retrofit.create(LorneRelService::class.java), retrofit.create(LorneRelMobileApiService::class.java)),
            LocalContainer(RuntimeEnvironment.getApplication()).localDataSource
        )
    }

    private val user = User("u1", "nav-1", "01001-000")

    /** The ads event store: a stored impression and fill rate go out on the send job (SendEventsWorker's use case), each once. */
    @Test
    fun storedAdEventsAreSentOnce() = runBlocking(Dispatchers.IO) {
        val posted = CopyOnWriteArrayList<String>()
        val server = startLocalBackEnd { posted += it.requestURI.path + " " + it.requestBody.reader().readText(); 200 to "" }
        try {
            val repository = adsRepositoryAt(server)
            repository.saveCarouselEventWithModel(ad("req-1", 7), EventType.IMPRESSION, user, LorneRelPageType.HOME)
            repository.saveFillRateSearch(listOf(LorneRelProduct(ad("req-2", 8))), "tenis", "SEARCH", null, 1, 1, null)

            assertTrue(SendEventsUseCaseImpl(repository).invoke())
            assertEquals(listOf("/api/v1/fillrate/bulk", "/api/v1/metric/impression/bulk"), posted.map { it.substringBefore(' ') })
            assertTrue(posted[1], posted[1].contains("\"adRequestId\":\"req-1\"") && posted[1].contains("\"adId\":7"))
            posted.clear()
            SendEventsUseCaseImpl(repository).invoke()
            assertEquals(emptyList<String>(), posted)
        } finally {
            server.stop(0)
        }
    }

    /** A send the collector fails keeps the events for the next run; one it rejects as bad (400) drops them. */
    @Test
    fun failedSendsKeepAdEventsAndRejectedOnesDropThem() = runBlocking(Dispatchers.IO) {
        val posted = CopyOnWriteArrayList<String>()
        var status = 500
        val server = startLocalBackEnd { posted += it.requestURI.path; status to "" }
        try {
            val repository = adsRepositoryAt(server)
            repository.saveCarouselEventWithModel(ad("req-1", 7), EventType.VIEW, user, LorneRelPageType.SHOWCASE)

            SendEventsUseCaseImpl(repository).invoke()
            status = 400
            SendEventsUseCaseImpl(repository).invoke()
            SendEventsUseCaseImpl(repository).invoke()
            assertEquals(listOf("/api/v1/metric/view/bulk", "/api/v1/metric/view/bulk"), posted)
        } finally {
            server.stop(0)
        }
    }
}
