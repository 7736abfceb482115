/*
 * Hosts the preference question screen in manage mode. init puts the questionnaire and the MANAGE
 * type into a BravoVelFragment3's arguments, adds that fragment to the content container, and
 * listens on EventBus for Int events, finishing when one arrives. finish asks before discarding
 * when the fragment reports unsaved changes; otherwise it closes with a slide-down transition.
 * Screenshots are blocked from onCreate until onDestroy, where the bus subscription is also
 * disposed.
 */
package app.bravovel

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.util.EventBus
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import com.shoestock.R
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.blockScreenshot
import talbetra.com.napps.core.unblockScreenshot

open class BravoVelActivity : BaseActivity() {

    @JvmField
    var questionnaire: AllItemsBody? = null
    /**
     * Set by init. finish reads hasChanges from it, so init must run before any call to finish.
     */
    lateinit var fragment: BravoVelQuestionFragment
    var disposables = CompositeDisposable()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun init() {
        super.init()
        showOptionMenu(false)
        val builder = BravoVelFragment3.Builder()
        builder.args.putSerializable("question", questionnaire)
        builder.args.putInt("type", BravoVelQuestionFragment.MANAGE)
        BravoVelFragment3().let {
            it.arguments = builder.args
            fragment = it
            if (!it.isAdded) {
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.content, it)
                }.commit()
            }
        }

        // The fragment's publishUpdate clears hasChanges before emitting 0, so the finish called
        // here closes at once without the discard dialog.
        disposables.add(EventBus.subject
                .ofType(Int::class.javaObjectType)
                .subscribe({
                    overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down)
                    finish()
                }, { error ->
                    error.printStackTrace()
                }))
    }

    override fun finish() {
        if (fragment.hasChanges) {
            AlertDialog.Builder(this, R.style.DialogTheme).apply {
                setTitle(R.string.warning_title)
                setCancelable(false)
                setMessage(R.string.preference_center_discard_message)
                // Clearing hasChanges first makes the nested finish call take the else branch and
                // really close the screen.
                setPositiveButton(R.string.preference_center_discard_positive_btn) { _, _ ->
                    fragment.hasChanges = false
                    finish()
                    (this@BravoVelActivity.context as Activity).overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down)
                }
                setNegativeButton(R.string.preference_center_discard_negative_btn, null)
                show()
            }
        } else {
            super.finish()
            (context as Activity).overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the soft keyboard hidden when the screen first shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        blockScreenshot()
    }

    override fun onDestroy() {
        super.onDestroy()
        unblockScreenshot()
        // init subscribes once, at creation, so the bus subscription ends with the screen.
        disposables.dispose()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is handled the same way as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun pageLocation(): String = javaClass.simpleName

    override fun screenClass(): String = javaClass.simpleName

    /**
     * Reports four empty analytics dimensions.
     */
    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf("", "", "", "")
    }

    override fun pageType(): String? = "preference-center"

    override fun screenName(): String? = "/preference-center"


}
