package talbetra.com.napps.splash

import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin

/**
 * Surefire runs every test in one JVM (forkCount 0) and Robolectric keeps the app's statics between
 * tests: this ends what an earlier test's StartApplication started (Koin, Firebase, WorkManager),
 * so that the next app starts afresh.
 */
fun stopStartedApp() {
    stopKoin()
    FirebaseApp.clearInstancesForTest()
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}
