/*
 * Opens the refine sheet on a list whose URL already carries marca=nike, with the default remote
 * config and a /busca reply whose marca aggregate holds nike. The tag module thus has one filter
 * to show. The test polls the back end's log and the tag list for each step, since the first tags
 * and the new search both arrive later.
 */
package app.filter.tags

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.filter.openRefineSheet
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.filter.bottom.tags.FilterTagsModule
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The filter tags: the product list's refine sheet shows a tag for each filter of the list's path
 * that the list's filter groups hold, and tapping a tag searches again without that filter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class FilterTagsScreenTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun theListsAppliedFilterShowsAsATagThatRemovesItWhenTapped() {
        val reply = """{"total":2,"pageSize":24,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}],
            "aggregates":[{"keyName":"Marca","keyNormalizedName":"marca",
                "buckets":[{"value":"Nike","normalizedValue":"nike"},{"value":"Adidas","normalizedValue":"adidas"}]}]}"""
        initRemoteConfigDefaults()
        useServicesRetrofitAt(backEnd.start("/busca" to reply).baseUrl())
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        // marca=nike matches a bucket of the reply's marca group, so its tag is labelled with that
        // bucket's value, Nike.
        val sheet = openRefineSheet(backEnd, home, "busca?q=tenis&marca=nike")
        val tags = sheet.requireView().findViewById<FilterTagsModule>(R.id.filter_tags_module)
        backEnd.waitFor { texts(tags).isNotEmpty() }
        assertEquals(listOf("Nike"), texts(tags))

        tags.findViewById<RecyclerView>(R.id.rv_filter_tags).getChildAt(0).performClick()
        // Removing the only filter leaves the bare query as the exact logged request, and with no
        // filter left the tag module is expected gone.
        backEnd.waitFor { "/busca?q=tenis" in backEnd.requested && tags.visibility == View.GONE }
    }
}
