/*
 * Koin wiring for the wishlist feature. Repositories and the presenter are factories, so each
 * injection gets a new instance, while the analytics sender is a single shared instance. The local
 * repository factory also creates the app's Room database the first time it runs and stores it in
 * AppDatabase.instance, which later resolutions reuse.
 */
package br.com.talbetra.wishlist.di

import android.content.Context
import br.com.talbetra.wishlist.WishListRepository
import br.com.talbetra.wishlist.WishListRepositoryImpl
import br.com.talbetra.wishlist.analytics.belvarel.WishListBelvaRel
import br.com.talbetra.wishlist.analytics.belvarel.WishListBelvaRelImpl
import br.com.talbetra.wishlist.remote.WishListRemoteRepo
import br.com.talbetra.wishlist.remote.WishListRemoteRepoImpl
import br.com.talbetra.wishlist.ui.WishlistItemContract
import br.com.talbetra.wishlist.ui.WishlistItemPresenter
import app.wishlist.local.WishListLocalRepoImpl
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.wishlist.WishListLocalRepo
import org.koin.dsl.module
import androidx.room.Room

val wishlistModule = module {
    // Its remote and local dependencies resolve through the two factories below; the api comes
    // from elsewhere in the graph.
    factory<WishListRepository> {
        WishListRepositoryImpl(
            remoteRepo = get(),
            localRepo = get(),
            api = get()
        )
    }
    factory<WishListRemoteRepo> {
        WishListRemoteRepoImpl(
            service = get()
        )
    }
    factory<WishListLocalRepo> {
        val context = get<Context>()
        // Builds the shared database on first use
        if (AppDatabase.instance == null) {
            // The application context is used, so the database holds no reference to a
            // shorter-lived context that may have been resolved.
            val builder = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database.db")
            // When the schema version changes with no migration available, Room drops and
            // recreates the tables, discarding stored wishlist data.
            builder.fallbackToDestructiveMigration()
            AppDatabase.instance = builder.build()
        }
        WishListLocalRepoImpl(AppDatabase.instance!!)
    }
    // The view must be supplied as an injection parameter, for example with parametersOf(view),
    // since it cannot come from the graph.
    factory<WishlistItemContract.Presenter> { (view: WishlistItemContract.View) ->
        WishlistItemPresenter(
            view,
            get()
        )
    }

    // The dispatcher argument is omitted here, so this instance always sends on Dispatchers.IO.
    single<WishListBelvaRel> {
        WishListBelvaRelImpl(
            getBodyRequestUseCase = get(),
            sendWishListViewEventUseCase = get(),
            sendAddToCartEventUseCase = get()
        )
    }
}
