/*
 * Custom layout that shows the user's postal code and offers a bottom sheet to change it, visible
 * only when the promotion toggle is on. A Koin-supplied presenter reads the stored code and calls
 * back into this view's show/hide methods. Clicks send analytics and go through the presenter.
 * After the sheet reports a change, the code is reloaded and the bound callback runs.
 */
package br.com.talbetra.postalcode

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.postalcode.model.PostalCodeStatus
import br.com.talbetra.postalcode.update.UpdatePostalCodeBottomSheetFragment
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class PostalCodeModule @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), PostalCodeContract.View, KoinComponent {

    /**
     * The view passes itself as the Koin parameter, so the presenter it gets back drives this
     * instance.
     */
    private val presenter: PostalCodeContract.Presenter by inject {
        parametersOf(this)
    }
    private val toggleRepository: ToggleRepository by inject()

    private var fragmentManager: FragmentManager? = null
    private var screenName = ""
    private var postalCodeChangedAction: (PostalCodeStatus) -> Unit = {}

    /**
     * Lookups run on first use. When the layout was not inflated they find nothing, which is why
     * the view methods below use safe calls.
     */
    private val postalCodeDescription by lazy { findViewById<NStyleTextView>(R.id.postal_code_description_textView) }
    private val postalCodeNotSet by lazy { findViewById<NStyleImageView>(R.id.postal_code_not_set_imageView) }
    private val postalCodeSet by lazy { findViewById<NStyleTextView>(R.id.postal_code_set_textView) }

    /**
     * Passed to the bottom sheet. It is set true by openPostalCodeBottomSheet and false by a click
     * on the module.
     */
    private var isComputer: Boolean = false

    /**
     * Runs after the properties above are set up but before listener below, so nothing here may
     * open the bottom sheet. With the toggle off, no layout is inflated and the module stays
     * hidden.
     */
    init {
        if (toggleRepository.postalCodePromotionToggle()) {
            inflate(context, R.layout.layout_postal_code, this)
            setClickListener()
            loadCurrentPostalCode()
            show()
        } else {
            hide()
        }
    }

    private fun analyticsLabel(): String {
        // The presenter's cached code picks the prefix. With screenName "home", an empty code
        // gives "cep_inserir_home" and a loaded one gives "cep_alterar_home". Before bind the
        // suffix is empty.
        val prefix = if (presenter.lastPostalCode().isEmpty()) "cep_inserir_" else "cep_alterar_"
        return prefix + screenName
    }

    private fun sendPostalCodeAnalytics() {
        BaseAnalytics.sendAnalytics {
            ga {
                click {
                    category = "Cabecalho"
                    label = analyticsLabel()
                }
            }
        }
    }

    fun loadCurrentPostalCode() = presenter.loadCurrentPostalCode()

    override fun showUpdatePostalCodeButton() {
        postalCodeSet?.show()
    }

    override fun hideUpdatePostalCodeButton() {
        postalCodeSet?.hide()
    }

    override fun showNoPostalCodeIcon() {
        postalCodeNotSet?.show()
    }

    override fun hideNoPostalCodeIcon() {
        postalCodeNotSet?.hide()
    }

    override fun showPostalCode(postalCode: String) {
        postalCodeDescription?.setText(context.getString(R.string.label_postal_code_set, postalCode))
    }

    override fun showPostalCodeEmptyDescription() {
        postalCodeDescription?.setText(context.getString(R.string.label_postal_code_not_set))
    }

    override fun showPostalCodeBottomSheet() {
        // Without a prior bind the fragment manager is null and nothing is shown.
        fragmentManager?.let {
            UpdatePostalCodeBottomSheetFragment
                    .newInstance(isComputer)
                    .setOnPostalCodeChange(listener)
                    .show(it, "UpdatePostalCodeBottomSheetFragment")
        }
    }

    private fun setClickListener() {
        setOnClickListener { handleClick(this, it) }
    }

    /**
     * Must run before any click or openPostalCodeBottomSheet for the sheet to open. The callback
     * receives each status the sheet reports.
     */
    fun bind(fragmentManager: FragmentManager, screenName: String, onPostalCodeChanged: (PostalCodeStatus) -> Unit = {}) {
        this.fragmentManager = fragmentManager
        this.screenName = screenName
        this.postalCodeChangedAction = onPostalCodeChanged
    }

    fun openPostalCodeBottomSheet() {
        isComputer = true
        showPostalCodeBottomSheet()
    }

    fun postalCode(): String {
        return presenter.lastPostalCode()
    }

    private val listener: UpdatePostalCodeBottomSheetFragment.OnPostalCodeChange =
        object : UpdatePostalCodeBottomSheetFragment.OnPostalCodeChange {
            // Reloading first means a callback that calls postalCode() already sees the stored
            // value.
            override fun onPostalCodeChanged(status: PostalCodeStatus) {
                Timber.d(status.toString())
                presenter.loadCurrentPostalCode()
                postalCodeChangedAction(status)
            }
        }

    companion object {
        // Static entry point used by the shared click listener classes.
        @JvmStatic
        fun handleClick(module: PostalCodeModule, view: View?) {
            // Clears the flag a prior openPostalCodeBottomSheet may have set. The presenter then
            // asks the view to show the sheet.
            module.isComputer = false
            module.sendPostalCodeAnalytics()
            module.presenter.updatePostalCodeSelected()
        }
    }
}
