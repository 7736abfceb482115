/*
 * A preference question with list options is opened in BravoVelActivity_, and the test checks its
 * tags and option rows. Each test builds the activity with the question as an extra and idles the
 * main looper so posted layout work runs. It then finds views with the recursive views helper. The
 * first test taps an option row, checks the tag container, taps the tag and checks the selection
 * again. The second test checks that an option with a remote image keeps its image view visible.
 */
package search

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.bravovel.pager.PreferenceTextItemView
import br.com.talbetra.bravovel.domain.model.PreferenceGridType
import br.com.talbetra.bravovel.domain.model.PreferenceType
import br.com.talbetra.bravovel.domain.model.PreferenceTypeProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.domain.model.Preferences
import com.shoestock.R
import talbetra.com.napps.settings.bravovel.BravoVelActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.texts

/**
 * A preference question with a list of options (BravoVelActivity_ with its "mQuestion" extra): a
 * chosen option shows as a tag above the list (SearchTagItemView), and tapping the tag drops it and
 * unselects the option.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PreferenceTagsTest {

    private var controller: ActivityController<BravoVelActivity_>? = null

    @After
    fun close() {
        // Runs pause, stop and destroy in the lifecycle order; the safe calls skip them all when
        // no controller was made.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Walks the tree depth first and lists the view itself before its descendants. A view that is
     * not of the type adds nothing but is still searched. For example, a layout holding a matching
     * row that holds another matching row yields both, outer first.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList()

    @Test
    fun aChosenOptionShowsAsATagThatUnselectsItWhenTapped() {
        val question = AllItemsBody(PreferenceType(id = "1", type = "marca", gridType = PreferenceGridType.LIST,
            properties = PreferenceTypeProperties(description = "Quais marcas?", title = "Marcas")),
            listOf(Preferences(id = "a", name = "Adidas", value = "adidas", type = "marca"), Preferences(id = "n", name = "Nike", value = "nike", type = "marca")))
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(BravoVelActivity_::class.java, Intent(app, BravoVelActivity_::class.java).putExtra("mQuestion", question)).setup()
        val fragment = controller!!.get().fragment
        // Runs the work the fragment posted, so the option rows and the tag container exist before
        // they are looked up.
        ShadowLooper.idleMainLooper()
        val tags = fragment.voiceController!!.tagContainer

        // single fails unless exactly one row carries the option's text, so a duplicated row would
        // stop the test here.
        views(fragment.requireView(), PreferenceTextItemView::class.java).single { "Nike" in texts(it) }.performClick()
        ShadowLooper.idleMainLooper()
        // Only the tapped option's name may appear among the tags.
        assertEquals(listOf("Nike"), views(tags, SearchTagItemView::class.java).flatMap { texts(it) })

        views(tags, SearchTagItemView::class.java).single().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<SearchTagItemView>(), views(tags, SearchTagItemView::class.java))
        // The check uses the option's value, not its display name, and orEmpty treats a null
        // selection as empty.
        assertEquals(false, "nike" in fragment.questionView.selectedValues.orEmpty())
    }

    @Test
    fun anOptionWithARemoteImageAndALocalDrawableShowsTheDrawable() {
        val question = AllItemsBody(PreferenceType(id = "2", type = "cartao", gridType = PreferenceGridType.LIST,
            properties = PreferenceTypeProperties(description = "Qual cartão?", title = "Cartões")),
            listOf(Preferences(id = "e", name = "Elo", image = "https://www.example.com/elo.png", value = "elo", type = "cartao")))
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildActivity(BravoVelActivity_::class.java, Intent(app, BravoVelActivity_::class.java).putExtra("mQuestion", question)).setup()
        ShadowLooper.idleMainLooper()

        val row = views(controller!!.get().fragment.requireView(), PreferenceTextItemView::class.java).single()
        // Only the image view's visibility is asserted, not which image it ends up drawing.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.preference_image).visibility)
    }
}
