package app.bravovel

import android.view.MenuItem
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.settings.bravovel.BravoVelFragment
import com.shoestock.R

/**
 * The preference center list opened from my account: hosts BravoVelFragment, which loads the
 * questions and opens the form for the one picked.
 */
open class PreferenceBaseQuestionsActivity : BaseActivity() {

    override fun init() {
        super.init()
        showOptionMenu(false)
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            supportFragmentManager.beginTransaction().add(R.id.content, BravoVelFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun pageLocation(): String = javaClass.simpleName

    override fun screenClass(): String = javaClass.simpleName

    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")

    override fun pageType(): String? = "preference-center"

    override fun screenName(): String? = "/preference-center"
}
