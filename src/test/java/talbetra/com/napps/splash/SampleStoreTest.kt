package talbetra.com.napps.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.deeplink.DeepLinkActivity_
import talbetra.com.napps.deeplink.nextStarted
import talbetra.com.napps.pdp.ProductDetailActivity

/** The jobs a user does from the app's start with the back-end stand-in's sample store: a department, a search, a product page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SampleStoreTest {

    @get:Rule val store = SampleStoreRule()
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    private val host get() = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    private val shown get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun tap(text: String) = tapText(shown, text)

    @Test
    fun aDepartmentListsItsProducts() {
        controller = startAppAt(store.backEnd).second
        host.navController.navigate(R.id.menu_nav)
        waitFor { "Tênis" in texts(shown) && "Mais avaliados" !in texts(shown) }

        tap("Tênis")
        waitFor { "Tênis infantis" in texts(shown) }
        tap("Tênis infantis")
        waitFor({ "the list shows ${texts(shown)}" }) { texts(shown).contains("Tênis Infantil com Velcro") }
        assertFalse(texts(shown).contains("Tênis de Corrida Leve"))
    }

    /** A search link (as a push or the web search page hands it) lists the term's products. */
    @Test
    fun aSearchLinkListsTheTermsProducts() {
        startAppAt(store.backEnd).second.pause().stop().destroy()
        val link = RuntimeEnvironment.getApplication().getString(R.string.deep_link_scheme) + "://br/b/search?q=tenis"
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        Robolectric.buildActivity(DeepLinkActivity_::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java, nextStarted("the link opened no screen")).setup()
        waitFor({ "the screen shows ${texts(shown)}" }) { "Tênis de Corrida Leve" in texts(shown) && "4 products" in texts(shown) }
        assertEquals(R.id.lst_product_nav, host.navController.currentDestination?.id)
    }

    /** A search lists its products; a tap on one opens its page once. */
    @Test
    fun aSearchListsTheMatchingProducts() {
        controller = startAppAt(store.backEnd).second
        controller!!.get().searchStubContainer!!.performClick()
        ShadowLooper.idleMainLooper()
        val field = controller!!.get().mSearchText
        field.setText("sandália")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        waitFor({ "the list shows ${texts(shown)}" }) { texts(shown).contains("Sandália de Tiras") }
        assertEquals(R.id.lst_product_nav, host.navController.currentDestination?.id)
        assertFalse(texts(shown).contains("Bota de Chuva"))

        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        tap("Sandália de Tiras")
        ShadowLooper.idleMainLooper()
        val opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertEquals(listOf(ProductDetailActivity::class.java.name), opened.map { it.component?.className })
    }

    @Test
    fun aShowcaseProductOpensItsPage() {
        controller = startAppAt(store.backEnd).second
        waitFor { "Tênis de Corrida Leve" in texts(shown) }
        tap("Tênis de Corrida Leve")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ProductDetailActivity::class.java, opened).setup().get()

        waitFor({ "the page shows ${shownTexts(page.window.decorView)}" }) {
            shownTexts(page.window.decorView).containsAll(listOf("Tênis de Corrida Leve", "R$ 199,90"))
        }
    }

    /** The toolbar shows each screen's title: the home's logo after another tab, the message centre's and the news feed's own titles. */
    @Test
    fun theToolbarShowsEachScreensTitle() {
        controller = startAppAt(store.backEnd).second
        val home = controller!!.get()
        home.mBottomNavigationView.selectedItemId = R.id.more_nav
        waitFor { host.navController.currentDestination?.id == R.id.more_nav }
        home.mBottomNavigationView.selectedItemId = R.id.home_nav
        waitFor { host.navController.currentDestination?.id == R.id.home_nav && home.mTitleImg.visibility == View.VISIBLE }
        assertEquals(View.GONE, home.mTitle.visibility)

        host.navController.navigate(R.id.messageCenterFragment)
        waitFor({ "the title reads ${home.mTitle.text}" }) { home.mTitle.text.toString() == home.getString(R.string.message_center_title) }
        host.navController.navigate(R.id.news_feed_nav)
        waitFor({ "the title reads ${home.mTitle.text}" }) { home.mTitle.text.toString() == "Novidades" }
    }
}
