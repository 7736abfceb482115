/*
 * Hosts the ncard landing flow: onCreate shows a landing fragment built with the pre-approval flag
 * read from prefs. That fragment then calls back through the listener methods to show an error
 * toast, start login, swap itself for a feedback fragment, open one of two form activities or
 * finish. Activity results, such as the login result, are handed on to the fragment held by the
 * manager.
 */
package talbetra.com.napps.ncard

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

import br.com.talbetra.core.extensions.toast
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.model.NcardUserData
import br.com.talbetra.ncard.opensea.landingpage.NcardFeedbackFragment
import br.com.talbetra.ncard.opensea.landingpage.NcardLandingpageFragment
import br.com.talbetra.ncard.opensea.landingpage.NcardLandingpageListener
import br.com.talbetra.ui.custom.customview.NStyleToolbar

import com.shoestock.R

import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.ncard.surprised.form.NcardFormActivity_

import org.koin.android.ext.android.inject

import preferences.isNcardPreApproved

class NcardLandingpageActivity : AppCompatActivity(), NcardLandingpageListener {

    private val prefs: Prefs_ by inject()
    /**
     * Read from prefs on first access, which happens in onCreate; after that the value stays fixed
     * for the life of this instance.
     */
    private val isPreApproved: Boolean by lazy { prefs.isNcardPreApproved() }

    lateinit var rootFrame: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ncard)

        rootFrame = findViewById(R.id.root_frame)

        val toolbar: NStyleToolbar = findViewById(R.id.ncard_opensea_landingpage_toolbar)
        // Making the toolbar the action bar is what lets the menu inflated in onCreateOptionsMenu
        // appear on it.
        setSupportActionBar(toolbar)

        supportFragmentManager
            .commit {
                // replace leaves only one fragment in root_frame, so index 0 in onActivityResult
                // refers to it.
                replace(R.id.root_frame, NcardLandingpageFragment.newInstance(isPreApproved))
            }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.close)?.apply {
            // Runs each time the menu is prepared, so the close icon is tinted white every time it
            // is shown.
            icon?.setTint(Color.WHITE)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than close, including the home button, falls through to back navigation,
        // and super is still called afterwards.
        when (item.itemId) {
            R.id.close -> {
                finish()
            }
            else -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result, including the one for request code 9989 from openLogin, to the
        // fragment so it can react to the login.
        supportFragmentManager.fragments[0]?.let {
            it.onActivityResult(requestCode, resultCode, data)
        } ?: onBackPressed()
    }

    override fun showToastError() =
        toast(R.string.error_toast_ncard_fetch_data)

    override fun openLogin() {
        ChooseLoginActivity_.ChooseLoginActivityBuilder(this).startForResult(9989)
    }

    override fun sendToFeedback(userData: NcardUserData) {
        supportFragmentManager
                .commit {
                    // The landing fragment is swapped for a feedback fragment, which receives only
                    // the user's name.
                    replace(R.id.root_frame, NcardFeedbackFragment.newInstance(userData.name))
                }
    }

    override fun sendToOpenSeaForm(ncardFullForm: NcardFullForm, ncardUserStatus: String) {
        // NcardFullForm must be Serializable or Parcelable for this putExtra call to compile.
        startActivity(Intent(this, NCardFullFormActivity::class.java)
                .putExtra("EXTRA_NCARD_STATUS", ncardUserStatus)
                .putExtra("EXTRA_NCARD_FULL_FORM_DATA", ncardFullForm))
    }

    override fun sendToSurprisedForm() =
            startActivity(Intent(this, NcardFormActivity_::class.java))

    override fun finishNcard() =
            finish()
}
