/*
 * Builds AppDatabase in memory with main-thread queries allowed, so DAO calls and their RxJava
 * results can be awaited directly on the test thread. The database is closed after each test. Each
 * test works one DAO (sku coupons, wish list, search suggestions, version code) and starts from an
 * empty database, since JUnit builds a new test instance, and so a new database, for each test.
 */
package talbetra.com.napps.localdatasource

import android.app.Application
import androidx.room.Room
import app.wishlist.local.WishListProduct
import coupon.SkuCoupon
import data.searchhistory.SearchSuggestionEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.localdatasource.weltalor.VersionCodeEntity

/**
 * The app database as Room builds it (AppDatabase_Impl and its DAOs), in memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseImplTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun skuCouponIsReplacedFoundBySkuAndDeleted() {
        val dao = db.getSkuCouponDao()
        dao.insert(SkuCoupon("A1", 10))
        // The second insert for the same sku replaces the first, so findBySku returns checkedDate
        // 20, not 10.
        dao.insert(SkuCoupon("A1", 20))

        assertEquals(20L, dao.findBySku("A1")!!.checkedDate)
        assertNull(dao.findBySku("B2"))
        dao.deleteAll()
        assertNull(dao.findBySku("A1"))
    }

    @Test
    fun wishListComesBackCaseInsensitivelySortedAndRejectsASkuTwice() {
        val dao = db.getWishListDao()
        dao.insertAll(listOf(WishListProduct("b"), WishListProduct("A"), WishListProduct("c"))).blockingAwait()

        assertEquals(listOf("A", "b", "c"), dao.getAll().blockingGet().map { it.sku })
        // The second insert of sku "A" never completes (a duplicate key error ends it), so the
        // list still holds one A.
        dao.insert(WishListProduct("A")).test().assertNotComplete()
        dao.deleteAll().blockingAwait()
        assertEquals(emptyList<WishListProduct>(), dao.getAll().blockingGet())
    }

    @Test
    fun searchSuggestionsAreNewestFirstLimitedAndDeletedByNormalizedTerm() {
        val dao = db.getSearchSuggestionDao()
        dao.insert(SearchSuggestionEntity("Tênis", "tenis", 1)).blockingAwait()
        dao.insert(SearchSuggestionEntity("Bota", "bota", 3)).blockingAwait()
        dao.insert(SearchSuggestionEntity("Sandália", "sandalia", 2)).blockingAwait()

        // Rows come back by the third constructor argument, highest first: 3 (bota), 2 (sandalia),
        // 1 (tenis); a limit of 2 keeps the first two.
        assertEquals(listOf("bota", "sandalia"), dao.getLastSearchSuggestions(2).blockingGet().map { it.normalizedName })
        // Deletion goes by normalized name, so "bota" removes the row stored as "Bota".
        dao.deleteSuggestion("bota").blockingAwait()
        assertEquals(listOf("sandalia", "tenis"), dao.getLastSearchSuggestions(5).blockingGet().map { it.normalizedName })
    }

    @Test
    fun versionCodeIsEmptyUntilStoredAndThenUpdated() {
        val dao = db.getVersionCodeDao()
        // Before anything is stored, the read completes with no value rather than emitting one or
        // failing.
        dao.getVersionCode().test().assertNoValues().assertComplete()

        dao.insert(VersionCodeEntity(1, 100)).blockingAwait()
        dao.update(VersionCodeEntity(1, 101)).blockingAwait()
        assertEquals(101, dao.getVersionCode().blockingGet().versionCode)
    }
}
