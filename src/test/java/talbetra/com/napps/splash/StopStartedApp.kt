package talbetra.com.napps.splash

import androidx.work.impl.WorkManagerImpl
import app.util.RemoteStateHolder
import com.evernote.android.job.JobManager
import com.google.firebase.FirebaseApp
import com.zenmero.ads.di.AppContainer
import org.koin.core.context.stopKoin
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.model.api.RestClient_

/**
 * Surefire runs every test in one JVM (forkCount 0) and Robolectric keeps the app's statics between
 * tests, while it closes the earlier test's SQLite connections: this ends what an earlier test's
 * StartApplication started (Koin, Firebase, WorkManager, the job manager with its creator, the app's
 * and the ads SDK's databases, the back-end client (which keeps the prefs of the app that first asked for it), the search bar's streams, which a home left open keeps bound to its field),
 * so that the next app starts afresh.
 */
fun stopStartedApp() {
    stopKoin()
    FirebaseApp.clearInstancesForTest()
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    AppDatabase.instance = null
    RemoteStateHolder.instance = null
    AppContainer.reset()
    Class.forName("com.zenmero.ads.data.db.LorneRelDb").getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    RestClient_::class.java.getDeclaredField("instance_").apply { isAccessible = true }.set(null, null)
}
