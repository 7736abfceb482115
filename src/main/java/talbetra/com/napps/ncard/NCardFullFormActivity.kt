/*
 * Runs a card application form as a sequence of fragments in one frame: personal data, then
 * address, then profession, then confirmation, and finally a success screen. Each fragment reports
 * back through the listener methods here. A completed step hands its data to the presenter and
 * replaces the frame with the next fragment on the back stack, so Back returns to the previous
 * step. Confirming stores the last data set and asks the presenter to send everything; loading,
 * retry and success are then shown through the View methods. Analytics events are pushed with a
 * category taken from the status extra, and the last touched field is reported when the activity
 * stops.
 */
package talbetra.com.napps.ncard

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import br.com.talbetra.ncard.form.NcardForm
import br.com.talbetra.ncard.form.NcardFormData
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import br.com.talbetra.ncard.form.Profession
import br.com.talbetra.ncard.opensea.NCardFullFormContract
import br.com.talbetra.ncard.opensea.NcardFullFormChangeListener
import br.com.talbetra.ncard.opensea.address.NcardFormAddressFragment
import br.com.talbetra.ncard.opensea.confirmation.NcardConfirmationInfoBottomSheetFragment
import br.com.talbetra.ncard.opensea.confirmation.NcardFormConfirmationFragment
import br.com.talbetra.ncard.opensea.personal.NcardFormPersonalFragment
import br.com.talbetra.ncard.opensea.profession.NcardFormProfessionFragment
import br.com.talbetra.ncard.opensea.success.NcardFormSuccessFragment
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.shoestock.R
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.ncard.surprised.professionselector.NcardProfessionSelectorActivity_
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NCardFullFormActivity : AppCompatActivity(), NCardFullFormContract.View,
    NcardFullFormChangeListener, NcardFormSuccessFragment.NcardFormSuccessListener,
    NcardFormConfirmationFragment.NcardFormConfirmationActionListener {

    private lateinit var rootFrame: FrameLayout
    private lateinit var toolbar: Toolbar
    private lateinit var progressBar: FrameLayout

    /**
     * Read from the intent in onCreate and left empty when the extra is absent; trackEvent maps it
     * to the analytics category.
     */
    private lateinit var ncardStatus: String
    /**
     * Passed to the three data-entry fragments when they are created, and its profession seeds the
     * profession picker.
     */
    private lateinit var fullFormData: NcardFullForm

    /**
     * After recreation these hold the instances the fragment manager restored under their tags, so
     * the callbacks and replace calls act on the attached fragments rather than on detached
     * copies.
     */
    private lateinit var formPersonalFragment: NcardFormPersonalFragment
    private lateinit var formAddressFragment: NcardFormAddressFragment
    private lateinit var formProfessionFragment: NcardFormProfessionFragment
    private lateinit var formConfirmationFragment: NcardFormConfirmationFragment

    /**
     * Stays null until onPrepareOptionsMenu runs, so hiding it in showForm does nothing before the
     * menu has been prepared.
     */
    private var closeMenuItem: MenuItem? = null
    /**
     * Cleared in showForm, so an onStop after a successful submission reports no last field.
     */
    private var lastViewGaIdentifier = ""

    /**
     * Resolved lazily through Koin with this activity as the parameter, so the presenter is built
     * on first use.
     */
    private val presenter: NCardFullFormContract.Presenter by inject { parametersOf(this) }

    override fun onLastViewTouched(lastViewGaIdentifier: String) {
        this.lastViewGaIdentifier = lastViewGaIdentifier
    }

    /**
     * Each step's validation errors share one event format; see trackContinueError.
     */
    override fun onAddressDataHasErrors(errors: List<String>) {
        trackContinueError("dados_residenciais", errors)
    }

    override fun onProfessionalDataHasErrors(errors: List<String>) {
        trackContinueError("dados_profissionais", errors)
    }

    override fun onPersonalDataHasErrors(errors: List<String>) {
        trackContinueError("dados_pessoais", errors)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_n_card_full_form)

        rootFrame = findViewById(R.id.root_frame)
        toolbar = findViewById(R.id.ncard_fulll_form_toolbar)
        progressBar = findViewById(R.id.send_full_form_progressBar)
        setSupportActionBar(toolbar)

        ncardStatus = intent.getStringExtra("EXTRA_NCARD_STATUS") ?: ""
        fullFormData = intent.getSerializableExtra("EXTRA_NCARD_FULL_FORM_DATA") as? NcardFullForm
            ?: NcardFullForm()

        formPersonalFragment = supportFragmentManager.findFragmentByTag("NcardFormPersonalFragment")
            as? NcardFormPersonalFragment ?: NcardFormPersonalFragment.newInstance(fullFormData)
        formAddressFragment = supportFragmentManager.findFragmentByTag("NcardFormAddressFragment")
            as? NcardFormAddressFragment ?: NcardFormAddressFragment.newInstance(fullFormData)
        formProfessionFragment = supportFragmentManager.findFragmentByTag("NcardFormProfessionFragment")
            as? NcardFormProfessionFragment ?: NcardFormProfessionFragment.newInstance(fullFormData)
        formConfirmationFragment = supportFragmentManager.findFragmentByTag("NcardFormConfirmationFragment")
            as? NcardFormConfirmationFragment ?: NcardFormConfirmationFragment.newInstance()

        // Only a fresh start adds the first step. On recreation the fragment manager restores the
        // current fragment and back stack, and adding again would reset the flow to the personal
        // step.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.root_frame, formPersonalFragment, "NcardFormPersonalFragment")
            }
        }

        // Opens the profession picker; the result arrives in onActivityResult with request code 388
        formProfessionFragment.professionSelect {
            startActivityForResult(
                Intent(
                    this, NcardProfessionSelectorActivity_::class.java
                ).putExtra(
                    "ncard_form",
                    NcardForm(
                        profession = fullFormData.profession
                    )
                ), 388
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a cancelled picker are ignored, so the profession fragment keeps
        // its previous value.
        if (requestCode == 388 && resultCode == RESULT_OK) {
            // The picker returns its choice as a serialized extra, which is handed to the
            // profession fragment.
            val newDebit =
                data?.getSerializableExtra("profession_result_extra") as? NcardFormData as Profession
            formProfessionFragment.onProfessionSelected(newDebit)
        }
    }

    override fun showLoading() {
        progressBar.show()
    }

    override fun hideLoading() {
        progressBar.hide()
    }

    /**
     * Retrying calls sendData again, so it works from the data the presenter already holds. Cancel
     * only closes the dialog.
     */
    override fun showTryAgainDialog() {
        val alertDialog = AlertDialog.Builder(this, R.style.DialogTheme).apply {
            setTitle(R.string.ops_title)
            setMessage(R.string.network_error)
            setPositiveButton(R.string.try_again) { _, _ ->
                presenter.sendData()
            }
            setNegativeButton(R.string.cancel, null)
        }.create()
        alertDialog.show()
    }

    /**
     * Resets the last field and hides the close button before showing the success screen. The
     * screen goes on the back stack, but onBackPressed finishes the activity instead of popping
     * it.
     */
    override fun showForm(userName: String, isNewCard: Boolean) {
        lastViewGaIdentifier = ""
        trackEvent("solicitar_sucesso")
        closeMenuItem?.isVisible = false
        supportFragmentManager.commit {
            replace(
                R.id.root_frame,
                NcardFormSuccessFragment.newInstance(
                    userName,
                    isNewCard
                ),
                "NcardFormSuccessFragment"
            )
            addToBackStack(null)
        }
    }

    /**
     * Step 1 to 2: the personal data goes to the presenter and the address form replaces it.
     */
    override fun onPersonalDataChanged(personalData: NcardSelectedPersonalData) {
        trackEvent("dados_pessoais_continuar_sucesso")
        presenter.addPersonalData(personalData)
        supportFragmentManager.commit {
            replace(R.id.root_frame, formAddressFragment, "NcardFormAddressFragment")
            addToBackStack(null)
        }
    }

    /**
     * Step 3 to 4: the professional data goes to the presenter and the confirmation screen
     * follows.
     */
    override fun onProfessionalDataChanged(professionData: NcardSelectedProfessionData) {
        trackEvent("dados_profissionais_continuar_sucesso")
        presenter.addProfessionalData(professionData)
        supportFragmentManager.commit {
            replace(
                R.id.root_frame, formConfirmationFragment,
                "NcardFormConfirmationFragment"
            )
            addToBackStack(null)
        }
    }

    /**
     * Step 2 to 3: the address data goes to the presenter and the profession form follows.
     */
    override fun onAddressDataChanged(addressData: NcardSelectedAddressData) {
        trackEvent("dados_residenciais_continuar_sucesso")
        presenter.addAddressData(addressData)
        supportFragmentManager.commit {
            replace(R.id.root_frame, formProfessionFragment, "NcardFormProfessionFragment")
            addToBackStack(null)
        }
    }

    /**
     * The confirmation data must be added before sendData so the submission includes it.
     */
    override fun onConfirmationDataChanged(nCardConfirmationData: NcardSelectedOptionsData) {
        presenter.addConfirmationData(nCardConfirmationData)
        presenter.sendData()
    }

    /**
     * Tries to open the link with an app that handles PDFs. If no activity resolves that type, it
     * falls back to a plain view intent for the same URI.
     */
    override fun onLinkSelected(urlLink: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.parse(urlLink), "application/pdf")
        val target: Intent =
            if (intent.resolveActivity(packageManager) == null)
                Intent(Intent.ACTION_VIEW, Uri.parse(urlLink))
            else
                intent
        startActivity(target)
    }

    /**
     * Shows the disclaimer text in a bottom sheet over the current step, without touching the back
     * stack.
     */
    override fun onContentDisclaimerSelected(content: String) {
        NcardConfirmationInfoBottomSheetFragment.newInstance(content).show(
            supportFragmentManager,
            "NcardConfirmationInfoBottomSheetFragment"
        )
    }

    /**
     * Unbinds the presenter before finishing, as the close menu action does.
     */
    override fun onFinishForm() {
        presenter.unBind()
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Keeps a reference to the close item so showForm can hide it, and tints its icon white.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        closeMenuItem = menu?.findItem(R.id.close)
        closeMenuItem?.icon?.setTint(Color.WHITE)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Any item other than close, such as the toolbar's up arrow, is treated as Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close) {
            presenter.unBind()
            finish()
        } else {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * From the visible success screen Back closes the activity, so the user cannot return to a
     * form that has already been sent. Otherwise it pops one step.
     */
    override fun onBackPressed() {
        val successFragment = supportFragmentManager.findFragmentByTag("NcardFormSuccessFragment")
        if (successFragment != null && successFragment.isVisible) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Reports the last field touched with the action "preenchimento". For example, identifier "x"
     * gives the label "ultimo_campo-x".
     */
    override fun onStop() {
        if (lastViewGaIdentifier.isNotEmpty()) {
            trackEvent("ultimo_campo-$lastViewGaIdentifier", "preenchimento")
        }
        super.onStop()
    }

    /**
     * Joins the errors with semicolons. For form "dados_pessoais" and errors ["a","b"] the label
     * is "dados_pessoais_continuar_erro-a;b", and an empty list leaves nothing after the dash.
     */
    private fun trackContinueError(currentForm: String, errors: List<String>) {
        val errorsText = errors.joinToString(";")
        trackEvent("${currentForm}_continuar_erro-$errorsText")
    }

    // The analytics category depends on the user's card status
    private fun trackEvent(label: String, action: String = "clique") {
        // The statuses "UNKNOWN", "PRE_APPROVED" and "SURPRISED" each map to a category, and any
        // other value, including the empty default, gives an empty category.
        val category = when (ncardStatus) {
            "UNKNOWN" -> {
                "App - NcardMarAberto"
            }
            "PRE_APPROVED" -> {
                "App - NcardPreAprovado"
            }
            "SURPRISED" -> {
                "NcardSurpreendido"
            }
            else -> {
                ""
            }
        }

        // Every event from this screen goes through this single call, with "clique" as the default
        // action.
        BaseAnalytics_.getInstance_(this).pushEvent(
            category,
            action,
            label
        )
    }

    companion object {
        const val NOT_SET_CODE = 0
    }
}
