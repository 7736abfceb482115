/*
 * Drives the real home activity under Robolectric against a local back end. The test sets
 * filtersConfig to name only the marca group and points the service Retrofit at a server whose
 * /busca reply carries two marca buckets. It opens the refine sheet with openRefineSheet, then
 * reads the first quick-filter group's views and taps its chip. After the test,
 * initRemoteConfigDefaults runs to reset the remote config it changed.
 */
package app.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The refine sheet's quick filters (QuickFilterView with PopularFilterPresenter): a group the
 * remote config's filtersConfig names shows its popular options as chips (with a show-all button
 * when it has more), and a chip picks its filter: the list searches again with it and the chip shows
 * as checked with the group's count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class QuickFiltersScreenTest {

    /**
     * The rule owns the local HTTP server; its requested list records each path with its query,
     * and the assertions search that list.
     */
    @get:Rule val backEnd = LocalBackEndRule()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun restoreRemoteConfig() = initRemoteConfigDefaults()

    @Test
    fun aConfiguredGroupShowsItsPopularChipsAndAChipPicksItsFilter() {
        val remote = FirebaseRemoteConfig.getInstance()
        // maxOptions 1 caps the chips per group, so of the two marca buckets only the configured
        // adidas option becomes a chip, and the show-all button is expected for the rest.
        val config = """{"maxOptions":1,"quickFilters":[{"filterCode":"marca","options":["adidas"]}]}"""
        remote.setDefaultsAsync(mapOf<String, Any>("filtersConfig" to config))
        // setDefaultsAsync finishes later, so poll until getString reads the new JSON back before
        // the sheet reads it.
        waitFor { remote.getString("filtersConfig") == config }
        // keyName "Marca" is the title checked below, and the bucket's normalizedValue "adidas" is
        // the value the chip's search is expected to add to the query.
        val reply = """{"total":2,"pageSize":24,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}],
            "aggregates":[{"keyName":"Marca","keyNormalizedName":"marca",
                "buckets":[{"value":"Nike","normalizedValue":"nike"},{"value":"Adidas","normalizedValue":"adidas"}]}]}"""
        useServicesRetrofitAt(backEnd.start("/busca" to reply).baseUrl())
        // setup() runs the activity through create, start and resume, so the nav host fragment
        // exists for openRefineSheet.
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val sheet = openRefineSheet(backEnd, home, "busca?q=tenis")
        val group = sheet.requireView().findViewById<ViewGroup>(R.id.popular_filter_container).getChildAt(0) as QuickFilterView
        val chips = group.findViewById<ChipGroup>(R.id.chip_group)
        val chip = chips.getChildAt(0) as Chip
        assertEquals("Marca", group.findViewById<TextView>(R.id.group_title_textView).text.toString())
        assertEquals(listOf("Adidas"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
        assertEquals(View.VISIBLE, group.findViewById<View>(R.id.button_show_all_filters_for_group).visibility)

        // Checking the chip makes the list search again; waiting on the back end's log avoids
        // racing the request thread.
        chip.performClick()
        backEnd.waitFor { "/busca?q=tenis&marca=adidas" in backEnd.requested }
        assertEquals(true, chip.isChecked)
        // The count label is the string resource formatted with 1, the one picked option.
        assertEquals(app.getString(R.string.label_popular_filter_quantity, 1), group.findViewById<TextView>(R.id.popular_filter_quantity_textView).text.toString())
    }
}
