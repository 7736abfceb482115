/*
 * Declares the Room database: Room generates the implementation, and each abstract getter hands
 * out one DAO. The companion's instance is a shared, mutable slot that stays null until some
 * caller assigns it.
 */
package talbetra.com.napps.localdatasource

import cluster.local.ClusterDao
import coupon.SkuCouponDao
import weltalor.WeltaLorDao
import data.searchhistory.SearchSuggestionDao
import app.wishlist.local.WishListDao
import app.notification2.NotificationDao
import app.onsite.OnSiteConfigDao
import app.tooltip.TooltipDao
import androidx.room.RoomDatabase
import weltalor.VersionCodeDao

abstract class AppDatabase : RoomDatabase() {

    companion object {
        var instance: AppDatabase? = null
    }

    abstract fun getSkuCouponDao(): SkuCouponDao
    abstract fun getTooltipDao(): TooltipDao
    abstract fun getSearchSuggestionDao(): SearchSuggestionDao
    abstract fun getOnSiteConfigDao(): OnSiteConfigDao
    abstract fun getWeltaLorDao(): WeltaLorDao
    abstract fun getVersionCodeDao(): VersionCodeDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getWishListDao(): WishListDao
    abstract fun getClusterDao(): ClusterDao
}
