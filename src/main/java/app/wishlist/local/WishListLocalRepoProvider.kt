/*
 * Builds a WishListLocalRepo, creating the shared Room database on the first call and reusing
 * AppDatabase.instance after that.
 */
package app.wishlist.local

import android.content.Context
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.wishlist.WishListLocalRepo
import androidx.room.Room

object WishListLocalRepoProvider {

    @JvmStatic
    fun createRepo(context: Context): WishListLocalRepo {
        if (AppDatabase.instance == null) {
            // The application context is used so the database does not keep an Activity alive.
            AppDatabase.instance = Room
                .databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database.db"
                )
                .also { it.fallbackToDestructiveMigration() }
                .build()
        }

        return WishListLocalRepoImpl(AppDatabase.instance!!)
    }
}
