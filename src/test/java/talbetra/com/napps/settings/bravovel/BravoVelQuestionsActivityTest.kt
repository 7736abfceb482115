/*
 * Walks from the account screen to the preference center and into one question's form, against a
 * local back end serving two preference types. The home activity is opened by deep link on the
 * account tab with an access token already stored. Intents started so far are drained, the
 * account's preference center option is invoked, and the last started intent is built into the
 * questions list. The test then waits for both rows, checks their titles and the screen title, and
 * taps the second row.
 */
package talbetra.com.napps.settings.bravovel

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.myaccount.MyAccountFragment
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * My account's preference center entry (action_myAccountFragment_to_BravoVelQuestionsActivity)
 * opens BravoVelQuestionsActivity_, which lists the back end's questions; a question opens its form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BravoVelQuestionsActivityTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun theAccountsEntryListsTheBackEndsQuestionsAndOneOpensItsForm() {
        val app = RuntimeEnvironment.getApplication()
        // The two types come in this order, which the row titles and the tapped index below rely
        // on.
        useServicesRetrofitAt(backEnd.start("/ts/preference/allitems" to """[
            {"preferenceType":{"id":"1","type":"tamanho","properties":{"title":"Tamanhos"}},"preferences":[]},
            {"preferenceType":{"id":"2","type":"marca","properties":{"title":"Marcas"}},"preferences":[]}]""").baseUrl())
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).accessToken().put("token")
        // The class name is set explicitly, so the deep link URI is delivered to this activity.
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/my_account")).setClassName(app, BottomNavigationActivity_::class.java.name)).setup().get()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val account = host.childFragmentManager.primaryNavigationFragment as MyAccountFragment
        // generateSequence stops at the first null, so this drains every intent started while
        // opening home. Later reads then see only the intents from the click.
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

        account.onOptionClick(R.id.id_menu_preference_center, "")
        // last() takes the final intent the option started and fails if it started none.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(BravoVelQuestionsActivity_::class.java.name, opened.component?.className)
        val list = Robolectric.buildActivity(BravoVelQuestionsActivity_::class.java, opened).setup().get()
        val items = list.findViewById<ViewGroup>(R.id.preference_center_items)
        backEnd.waitFor { items.childCount == 2 }
        assertEquals(listOf("Tamanhos", "Marcas"), texts(items))
        assertEquals(app.getString(R.string.preference_center_screen), list.mTitle.text.toString())

        // Index 1 is the second row, Marcas, whose type marca is checked in the form's extra.
        items.getChildAt(1).performClick()
        val form = shadowOf(list).nextStartedActivity
        assertEquals(BravoVelActivity_::class.java.name, form.component?.className)
        assertEquals("marca", (form.getSerializableExtra("mQuestion") as AllItemsBody).preferenceType.type)
    }
}
