package app.filter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import filter.FilterBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The refine sheet's own actions past its quick groups: "all filters" lists every group the
 * search returned (FilterGroupListModule), and a tapped group opens its options; back returns to
 * the group list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class RefineSheetActionsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private var controller: ActivityController<BottomNavigationActivity_>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        initRemoteConfigDefaults()
    }

    /** The refine sheet of the "tenis" list, whose search reply has [aggregates], with no quick groups configured. */
    private fun openRefineSheet(aggregates: String): FilterBottomSheetFragment {
        val remote = FirebaseRemoteConfig.getInstance()
        val config = """{"maxOptions":1,"quickFilters":[]}"""
        remote.setDefaultsAsync(mapOf<String, Any>("filtersConfig" to config))
        waitFor { remote.getString("filtersConfig") == config }
        useServicesRetrofitAt(backEnd.start("/busca" to """{"total":2,"pageSize":24,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}],"aggregates":$aggregates}""").baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        return openRefineSheet(backEnd, controller!!.get(), "busca?q=tenis")
    }

    @Test
    fun allFiltersListsTheGroupsAndATappedGroupOpensItsOptions() {
        val sheet = openRefineSheet("""[{"keyName":"Marca","keyNormalizedName":"marca","buckets":[{"value":"Nike","normalizedValue":"nike"},{"value":"Adidas","normalizedValue":"adidas"}]},
            {"keyName":"Cor","keyNormalizedName":"cor","buckets":[{"value":"Azul","normalizedValue":"azul"}]}]""").requireView()

        sheet.findViewById<View>(R.id.show_all_filter_groups_button).performClick()
        ShadowLooper.idleMainLooper()
        val groups = sheet.findViewById<RecyclerView>(R.id.filter_group_list)
        assertEquals(listOf("Marca", "Cor"), texts(groups))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.quick_filter_module).visibility)

        groups.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val options = sheet.findViewById<View>(R.id.filter_list_module).findViewById<RecyclerView>(R.id.recycler_view)
        backEnd.waitFor { texts(options) == listOf("Azul") }
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.filter_group_list_module).visibility)

        sheet.findViewById<TextView>(R.id.filter_back_button).performClick()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.filter_group_list_module).visibility)
    }
}
