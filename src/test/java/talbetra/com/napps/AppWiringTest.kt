package talbetra.com.napps

import br.com.talbetra.cluster.JobCreatorManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/** The app's background jobs as its own start registers them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AppWiringTest {

    @get:Rule val backEnd = LocalBackEndRule()

    /**
     * The cluster job as login schedules it (JobCreatorManager.startClusterJob, every 2 hours): the
     * application's job creator builds ClusterJob, whose ClusterManager fetches the soft login and
     * hands its email back to the application, which keeps it.
     */
    @Test
    fun theClusterJobKeepsTheSoftLoginsEmail() {
        useServicesRetrofitAt(backEnd.start("/ts/soft-login" to """{"email":"ana@example.com","clusters":[{"id":"7"}]}""").baseUrl())
        turnOnToggles("cluster")

        JobCreatorManager.startClusterJob(2)

        val prefs = KoinJavaComponent.get<Prefs_>(Prefs_::class.java)
        backEnd.waitFor { prefs.unmaskedEmail().get() == "ana@example.com" }
    }
}
