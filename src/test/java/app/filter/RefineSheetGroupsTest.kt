/*
 * Each test sets filtersConfig and the aggregates of a canned /busca reply, builds the home
 * activity through a kept ActivityController, and opens the refine sheet. The private overload of
 * openRefineSheet bundles those three steps. Assertions then read views by id inside the sheet,
 * and for searches they poll the back end's requested log for the expected query. The controller
 * is kept so close() can pause, stop and destroy the activity, in that lifecycle order, before the
 * remote config is reset.
 */
package app.filter

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.uicomponents.textRangeSlider.TextRangeSlider
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import filter.FilterBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.assertSeenApart
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The refine sheet's quick groups the remote config's filtersConfig names, past plain chips: the
 * "_preco" group is a TextRangeSlider showing its range in reais, and a new minimum searches again
 * with that range in cents; "reviewStars" chips show the star icon of their rating; a group's
 * show-all button opens all its options (FilterListModule), which its search box narrows and where
 * a checked one searches again; "all filters" lists every group (FilterGroupListModule); apply loads the
 * picked filters' search in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
// Native graphics: under the legacy ones, the chips' outlines (Path.op) held the main thread ~25 s a test.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefineSheetGroupsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Null until a test opens the sheet; close() uses safe calls, so the config reset still runs
     * when no activity was built.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        initRemoteConfigDefaults()
    }

    /** The refine sheet of the "tenis" list, with [config] as filtersConfig and [aggregates] in the search reply. */
    private fun openRefineSheet(config: String, aggregates: String): FilterBottomSheetFragment {
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("filtersConfig" to config))
        // setDefaultsAsync completes later, so wait until the new value reads back before the app
        // reads it.
        waitFor { remote.getString("filtersConfig") == config }
        // Every test shares one product and the same paging, and only the aggregates vary, spliced
        // into the JSON as given.
        useServicesRetrofitAt(backEnd.start("/busca" to """{"total":2,"pageSize":24,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}],"aggregates":$aggregates}""").baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        // This calls the top-level openRefineSheet of app.filter, not itself, because the argument
        // lists differ.
        return openRefineSheet(backEnd, controller!!.get(), "busca?q=tenis")
    }

    @Test
    fun thePriceGroupShowsItsRangeAndANewMinimumSearchesWithIt() {
        // The price aggregate's min 1990 and max 49990 are cents; the _preco group has no options,
        // and the test expects a slider in place of chips.
        val sheet = openRefineSheet("""{"maxOptions":1,"quickFilters":[{"filterCode":"_preco","options":[]}]}""",
            """[{"keyName":"Preço","keyNormalizedName":"_preco","min":1990,"max":49990,"buckets":[]}]""")
        val group = sheet.requireView().findViewById<ViewGroup>(R.id.popular_filter_container).getChildAt(0) as QuickFilterView
        val slider = group.findViewById<ViewGroup>(R.id.custom_filter_layout).getChildAt(0) as TextRangeSlider
        val minimum = slider.findViewById<EditText>(R.id.minimum_edt)
        // 1990 cents shows as "R$ 19,90" and 49990 as "R$ 499,90", in the real's format with comma
        // decimals.
        assertEquals(true, shownTexts(slider).containsAll(listOf("R$ 19,90", "R$ 499,90")))

        minimum.setText("R$ 50,00")
        // The DONE editor action is how the test commits the typed minimum.
        minimum.onEditorAction(EditorInfo.IME_ACTION_DONE)

        // R$ 50,00 becomes 5000 cents and the untouched maximum stays 49990, giving
        // _preco=5000-49990.
        backEnd.waitFor { "/busca?q=tenis&_preco=5000-49990" in backEnd.requested }
        // The currency format can put a non-breaking space after R$, so it is swapped for a plain
        // space before comparing.
        assertEquals("R$ 50,00", minimum.text.toString().replace('\u00a0', ' '))
    }

    /** With the maximum field emptied, a new minimum searches up to the range's top. */
    @Test
    fun aNewMinimumWithAnEmptyMaximumSearchesUpToTheTop() {
        val sheet = openRefineSheet("""{"maxOptions":1,"quickFilters":[{"filterCode":"_preco","options":[]}]}""",
            """[{"keyName":"Preço","keyNormalizedName":"_preco","min":1990,"max":49990,"buckets":[]}]""")
        val group = sheet.requireView().findViewById<ViewGroup>(R.id.popular_filter_container).getChildAt(0) as QuickFilterView
        val slider = group.findViewById<ViewGroup>(R.id.custom_filter_layout).getChildAt(0) as TextRangeSlider
        val minimum = slider.findViewById<EditText>(R.id.minimum_edt)

        // With the maximum emptied first, the search must fall back to the range's top, 49990, as
        // no typed value is left to parse.
        slider.findViewById<EditText>(R.id.maximum_edt).setText("")
        minimum.setText("R$ 50,00")
        minimum.onEditorAction(EditorInfo.IME_ACTION_DONE)

        backEnd.waitFor { "/busca?q=tenis&_preco=5000-49990" in backEnd.requested }
    }

    /** An emptied field reads as its end of the slider's range. */
    @Test
    fun anEmptyFieldsValueIsTheRangesEnd() {
        val sheet = openRefineSheet("""{"maxOptions":1,"quickFilters":[{"filterCode":"_preco","options":[]}]}""",
            """[{"keyName":"Preço","keyNormalizedName":"_preco","min":1990,"max":49990,"buckets":[]}]""")
        val group = sheet.requireView().findViewById<ViewGroup>(R.id.popular_filter_container).getChildAt(0) as QuickFilterView
        val slider = group.findViewById<ViewGroup>(R.id.custom_filter_layout).getChildAt(0) as TextRangeSlider

        slider.findViewById<EditText>(R.id.maximum_edt).setText("")

        // getValues reports reais, not cents: the untouched minimum reads 19.9 and the empty
        // maximum reads as the top, 499.9.
        assertEquals(listOf(19.9f, 499.9f), slider.getValues())
    }

    @Test
    fun reviewStarChipsShowTheirRatingsStars() {
        // maxOptions 2 lets both rating buckets, 4 and 5, show as chips.
        val sheet = openRefineSheet("""{"maxOptions":2,"quickFilters":[{"filterCode":"reviewStars","options":[]}]}""",
            """[{"keyName":"Avaliação","keyNormalizedName":"reviewStars","buckets":[{"value":"4","normalizedValue":"4"},{"value":"5","normalizedValue":"5"}]}]""")
        val group = sheet.requireView().findViewById<ViewGroup>(R.id.popular_filter_container).getChildAt(0) as QuickFilterView
        val chips = group.findViewById<ChipGroup>(R.id.chip_group)
        val shown = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }

        // Only the first chip carries the suffix text and the second's is empty; each chip's icon
        // is checked by the drawable resource it was created from.
        assertEquals(listOf(sheet.getString(R.string.suffix_reviews_popular_filter), ""), shown.map { it.text.toString() })
        assertEquals(listOf(R.drawable.vector_4_star_review, R.drawable.vector_5_star_review), shown.map { shadowOf(it.chipIcon).createdFromResId })
    }

    @Test
    fun aGroupsShowAllListsItsOptionsToSearchAndACheckedOneSearchesWithIt() {
        val sheet = openRefineSheet("""{"maxOptions":1,"quickFilters":[{"filterCode":"marca","options":["adidas"]}]}""",
            """[{"keyName":"Marca","keyNormalizedName":"marca","buckets":[{"value":"Nike","normalizedValue":"nike"},{"value":"Adidas","normalizedValue":"adidas"}]}]""")
        val group = sheet.requireView().findViewById<ViewGroup>(R.id.popular_filter_container).getChildAt(0) as QuickFilterView
        // Show-all swaps the sheet to the filter list module, whose recycler fills later, so the
        // test polls until both marca buckets are listed in reply order.
        group.findViewById<View>(R.id.button_show_all_filters_for_group).performClick()
        val all = sheet.requireView().findViewById<ViewGroup>(R.id.filter_list_module)
        val options = all.findViewById<RecyclerView>(R.id.recycler_view)
        backEnd.waitFor { texts(options) == listOf("Nike", "Adidas") }

        // In this data, typing "ni" leaves only Nike, and the wait covers the list updating later.
        all.findViewById<EditText>(R.id.et_search_filter_bottom_sheet).setText("ni")
        backEnd.waitFor { texts(options) == listOf("Nike") }
        // Checking the first remaining row, Nike, searches again with marca=nike.
        options.getChildAt(0).findViewById<CheckBox>(R.id.filter_list_item_checkbox).performClick()

        backEnd.waitFor { "/busca?q=tenis&marca=nike" in backEnd.requested }
    }

    /** Apply hands the list the filters picked: the sheet closes and the list loads their search. */
    @Test
    fun applyLoadsTheFilteredSearchInTheList() {
        val sheet = openRefineSheet("""{"maxOptions":1,"quickFilters":[{"filterCode":"marca","options":["adidas"]}]}""",
            """[{"keyName":"Marca","keyNormalizedName":"marca","buckets":[{"value":"Adidas","normalizedValue":"adidas"}]}]""")
        val group = sheet.requireView().findViewById<ViewGroup>(R.id.popular_filter_container).getChildAt(0) as QuickFilterView
        group.findViewById<ChipGroup>(R.id.chip_group).getChildAt(0).performClick()
        backEnd.waitFor { "/busca?q=tenis&marca=adidas" in backEnd.requested }
        // Idling the main looper lets the chip's search reply reach the sheet before apply is
        // pressed.
        ShadowLooper.idleMainLooper()

        sheet.requireView().findViewById<View>(R.id.filter_apply_button).performClick()

        // Apply makes the list ask the filtered search a second time, so two logged requests start
        // with that query, and the sheet is no longer added.
        backEnd.waitFor { backEnd.requested.count { it.startsWith("/busca?q=tenis&marca=adidas") } == 2 && !sheet.isAdded }
    }

    /** A sheet taller than the screen opens with its apply button whole on screen, under its scrolling groups. */
    @Test
    fun aTallSheetOpensWithItsApplyButtonOnScreen() {
        // Three groups of five values, configured with maxOptions 5, make fifteen chips; the
        // config and aggregates JSON are built from the same lists, so every configured option
        // exists in the reply.
        val groups = listOf("marca", "tamanho", "cor")
        val values = (1..5).map { "v$it" }
        val sheet = openRefineSheet(groups.joinToString(",", """{"maxOptions":5,"quickFilters":[""", "]}") {
            """{"filterCode":"$it","options":[${values.joinToString(",") { v -> "\"$v\"" }}]}"""
        }, groups.joinToString(",", "[", "]") { g ->
            """{"keyName":"$g","keyNormalizedName":"$g","buckets":[${values.joinToString(",") { """{"value":"$it","normalizedValue":"$it"}""" }}]}"""
        })
        val apply = sheet.requireView().findViewById<View>(R.id.filter_apply_button)
        assertSeenApart(apply)
        // getLocationOnScreen fills x then y; the button's bottom edge, y plus its height, must
        // not pass the root view's height.
        val at = IntArray(2).also { apply.getLocationOnScreen(it) }
        assertTrue("apply at ${at[1]}", at[1] + apply.height <= apply.rootView.height)
    }

    /** "All filters" lists every group the search returned; a tapped group opens its options, and back returns to the group list. */
    @Test
    fun allFiltersListsTheGroupsAndATappedGroupOpensItsOptions() {
        // An empty quickFilters list leaves the reply's two aggregates as the only groups.
        val sheet = openRefineSheet("""{"maxOptions":1,"quickFilters":[]}""",
            """[{"keyName":"Marca","keyNormalizedName":"marca","buckets":[{"value":"Nike","normalizedValue":"nike"},{"value":"Adidas","normalizedValue":"adidas"}]},
            {"keyName":"Cor","keyNormalizedName":"cor","buckets":[{"value":"Azul","normalizedValue":"azul"}]}]""").requireView()

        sheet.findViewById<View>(R.id.show_all_filter_groups_button).performClick()
        ShadowLooper.idleMainLooper()
        val groups = sheet.findViewById<RecyclerView>(R.id.filter_group_list)
        // Groups are listed in the reply's order, and the quick filter module is hidden while the
        // group list shows.
        assertEquals(listOf("Marca", "Cor"), texts(groups))
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.quick_filter_module).visibility)

        // Index 1 is Cor, so its one bucket, Azul, is what the options list must show.
        groups.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val options = sheet.findViewById<View>(R.id.filter_list_module).findViewById<RecyclerView>(R.id.recycler_view)
        backEnd.waitFor { texts(options) == listOf("Azul") }
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.filter_group_list_module).visibility)

        // The group list is checked right after back's click, with no looper idling in between.
        sheet.findViewById<TextView>(R.id.filter_back_button).performClick()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.filter_group_list_module).visibility)
    }
}
