/*
 * Binds one filter group with one query preselected, then checks the adapter's names and statuses
 * and the progress view once the main looper has run. The io scheduler is swapped for trampoline
 * during the test, and the After hook resets RxJava's plugins so the swap does not carry into
 * later tests.
 */
package talbetra.com.napps.filter.list.presentation

import android.view.ContextThemeWrapper
import android.view.View
import app.filter.model.FilterGroup
import app.filter.model.FilterOption
import com.shoestock.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.filter.bottom.model.FilterQuery
import talbetra.com.napps.splash.AppStartTest

/**
 * The filter sheet's option list with its presenter from the app's own Koin start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class FilterListModuleTest {

    private val module = FilterListModule(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null)

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun aBoundGroupFillsTheListAndHidesTheProgress() {
        // Trampoline runs any work subscribed on io inline on the calling thread, so
        // idleMainLooper only has to run what was posted back to the main thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val options = listOf(FilterOption("Azul", FilterQuery("cor", "azul")), FilterOption("Preto", FilterQuery("cor", "preto")))

        module.bindFilterGroup(FilterGroup("Cor", "cor", filters = options), listOf(FilterQuery("cor", "preto")), false) { _, _ -> }
        ShadowLooper.idleMainLooper()

        // Only Preto carries status true, because its query is the one passed as already selected.
        assertEquals(listOf("Azul" to false, "Preto" to true), module.filterAdapter.items.map { it.filterName to it.status })
        assertEquals(View.GONE, module.findViewById<View>(R.id.progress).visibility)
    }
}
