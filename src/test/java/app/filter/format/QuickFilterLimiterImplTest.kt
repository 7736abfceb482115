package app.filter.format

import app.filter.model.FilterGroup
import br.com.talbetra.remoteconfig.RemoteConfig
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.initRemoteConfigDefaults

/**
 * The list's quick filters with the remote config the app's start sets up: a filter group of the
 * back end's reply that the in-app defaults don't name gets none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class QuickFilterLimiterImplTest {

    @Test
    fun aGroupTheInAppDefaultsDontNameIsNoQuickFilter() {
        initRemoteConfigDefaults()
        val limiter = QuickFilterLimiterImpl(KoinJavaComponent.get(RemoteConfig::class.java))

        assertNull(limiter.limitOptions(FilterGroup(groupName = "Cor", groupCode = "cor")))
    }
}
