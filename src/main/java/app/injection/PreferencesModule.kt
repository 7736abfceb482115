/*
 * Registers local storage for the repository layer as Koin singletons, each built on its first
 * lookup and shared after that. Constructor arguments come from get(), which Koin resolves by the
 * declared type in the same context and fails at lookup time when nothing is bound for that type.
 */
package app.injection

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import affiliate.datasource.AffiliateLocalDataSourceImpl
import app.belvarel.datasource.BelvaRelLocalDataSourceImpl
import app.data.dressingroom.VirtualDressingRoomSessionStore
import app.imagecache.ImageCacheStore
import app.onsite.OnSiteLocalDataSourceImpl
import app.tooltip.TooltipLocalDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.localdatasource.affiliate.AffiliateLocalDataSource
import talbetra.com.napps.localdatasource.belvarel.BelvaRelLocalDataSource
import talbetra.com.napps.localdatasource.imagecache.ImageCacheRepository
import talbetra.com.napps.localdatasource.onsite.OnSiteLocalDataSource
import talbetra.com.napps.localdatasource.tooltip.TooltipLocalDataSource
import talbetra.com.napps.localdatasource.virtualdressingroom.VirtualDressingRoomLocalDataSource

/**
 * The local data sources the repository layer reads (first of mainModuleList): values kept in a
 * preferences DataStore, in SharedPreferences, or in the Room database.
 */
val preferencesModule = module {
    // A single instance matters here: DataStore allows only one active instance per file in a
    // process.
    single<DataStore<Preferences>> {
        // Changing this file name opens a new, empty store, and values written under the old name
        // are no longer read.
        PreferenceDataStoreFactory.create { androidContext().preferencesDataStoreFile("app_preferences") }
    }
    single<AffiliateLocalDataSource> { AffiliateLocalDataSourceImpl(get(), get()) }
    single<BelvaRelLocalDataSource> { BelvaRelLocalDataSourceImpl(get()) }
    // Both DAO-backed sources take their DAO from the one shared AppDatabase.
    single<OnSiteLocalDataSource> { OnSiteLocalDataSourceImpl(get<AppDatabase>().getOnSiteConfigDao()) }
    single<TooltipLocalDataSource> { TooltipLocalDataSourceImpl(get<AppDatabase>().getTooltipDao()) }
    single<VirtualDressingRoomLocalDataSource> { VirtualDressingRoomSessionStore(get()) }
    // get() resolves the SharedPreferences that ImageCacheStore keeps its timestamp in.
    single<ImageCacheRepository> { ImageCacheStore(get()) }
}
