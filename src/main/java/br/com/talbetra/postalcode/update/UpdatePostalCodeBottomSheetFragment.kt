/*
 * Shows a bottom sheet where the user types a postal code under a "#####-###" mask, and hands
 * loading, validation and saving to an injected presenter that calls back through the View
 * contract. onViewCreated binds the views, installs the mask and button handlers, asks the
 * presenter for the current code, and sets an initial status from the boolean argument. The apply
 * button passes the edit text content to the presenter, which may answer with progress, input
 * errors, a failure toast, or postalCodeChanged, which recomputes the status and dismisses. On
 * dismissal the latest status goes to the optional listener and the presenter is detached.
 */
package br.com.talbetra.postalcode.update

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.ViewCompat
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.postalcode.R
import br.com.talbetra.postalcode.model.PostalCodeStatus
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.text.MaskUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Nine characters with a hyphen after the fifth; addMaskToPostalCode passes this string to
 * MaskUtil.insert.
 */
private const val ZIP_MASK = "#####-###"

class UpdatePostalCodeBottomSheetFragment : BottomSheetDialogFragment(), UpdatePostalCodeContract.View {

    /**
     * Resolved lazily through Koin with this fragment as the parameter, so the presenter holds
     * this View; the first use is loadCurrentPostalCode in onViewCreated.
     */
    private val presenter by inject<UpdatePostalCodeContract.Presenter> { parametersOf(this) }

    private lateinit var updatePostalCodeCloseEditText: NStyleEditText
    private lateinit var updatePostalCodeTextInputLayout: TextInputLayout
    private lateinit var updatePostalCodeCloseApplyButton: NStyleButton
    private lateinit var updatePostalCodeCloseButton: AppCompatImageButton
    private lateinit var progressBarFrameLayout: FrameLayout

    /**
     * Read from arguments in onViewCreated and passed into every handleStatus call.
     */
    private var isInteractionByAutomatic: Boolean = false
    /**
     * Delivered to the listener in onDismiss; stays NOTHING until onViewCreated replaces it, and
     * postalCodeChanged replaces it again.
     */
    private var status: PostalCodeStatus = PostalCodeStatus.NOTHING
    /**
     * Kept only in this field, not in arguments, so it is null after the fragment is recreated;
     * when null, onDismiss only detaches the presenter.
     */
    private var listener: OnPostalCodeChange? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FixedBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_update_postal_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBarFrameLayout = view.findViewById(R.id.progress_bar_frameLayout)
        updatePostalCodeCloseApplyButton = view.findViewById(R.id.update_postal_code_close_apply_button)
        updatePostalCodeCloseButton = view.findViewById(R.id.update_postal_code_close_button)
        updatePostalCodeCloseEditText = view.findViewById(R.id.update_postal_code_close_editText)
        updatePostalCodeTextInputLayout = view.findViewById(R.id.update_postal_code_textInputLayout)

        // These calls use the lateinit fields, so they must follow the findViewById calls or they
        // throw UninitializedPropertyAccessException.
        adjustContentPosition()
        addMaskToPostalCode()
        setupButtons()
        // Runs after the mask is installed, so text pushed back through fillPostalCode passes
        // through the mask listener.
        presenter.loadCurrentPostalCode()
        // A missing arguments bundle gives null, and the comparison with true turns that into
        // false.
        isInteractionByAutomatic = arguments?.getBoolean(IS_INTERACTION_BY_AUTOMATIC_EXTRA) == true
        status = presenter.handleStatus(isInteractionByAutomatic)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is called before detaching the presenter, so whatever status the presenter
        // last set is what it receives.
        listener?.onPostalCodeChanged(status)
        presenter.onDetachView()
        super.onDismiss(dialog)
    }

    private fun adjustContentPosition() {
        dialog?.apply {
            // When the sheet appears it is forced to STATE_EXPANDED through the Material container
            // view design_bottom_sheet; the cast works because BottomSheetDialogFragment builds a
            // BottomSheetDialog.
            setOnShowListener {
                // Here dialog is the fragment's property, checked again because the listener runs
                // later than its registration.
                if (dialog == null) {
                    return@setOnShowListener
                }
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun addMaskToPostalCode() {
        val mask = MaskUtil.insert(ZIP_MASK, updatePostalCodeCloseEditText)
        updatePostalCodeCloseEditText.addTextChangedListener(mask)
    }

    private fun setupButtons() {
        updatePostalCodeCloseButton.setOnClickListener { onCloseClick(this, it) }
        updatePostalCodeCloseApplyButton.setOnClickListener { onApplyClick(this, it) }
    }

    override fun showInputError() {
        updatePostalCodeTextInputLayout.error = getString(R.string.error_update_postal_code_input)
    }

    override fun goBack() {
        dismiss()
    }

    override fun fillPostalCode(currentPostalCode: String) {
        updatePostalCodeCloseEditText.setText(currentPostalCode)
    }

    override fun postalCodeChanged(hasPostalCodeChanged: Boolean) {
        // Stores the new status before dismiss, so onDismiss forwards this value to the listener.
        status = presenter.handleStatus(isInteractionByAutomatic, hasPostalCodeChanged, true)
        dismiss()
    }

    override fun showProgress() {
        // Elevation 12 lifts the overlay above the form, and outside taps cannot close the sheet
        // while a request runs; hideProgress allows them again.
        ViewCompat.setElevation(progressBarFrameLayout, 12f)
        dialog?.setCanceledOnTouchOutside(false)
        progressBarFrameLayout.show()
    }

    override fun hideProgress() {
        dialog?.setCanceledOnTouchOutside(true)
        progressBarFrameLayout.hide()
    }

    override fun failedToUpdatePostalCode() {
        Toast.makeText(context, R.string.error_update_postal_code_request, Toast.LENGTH_LONG).show()
    }

    /**
     * The error events share the label "campo_informe_seu_cep" and differ only by category,
     * AlterarCep or InserirCep.
     */
    override fun sendGaChangeError() {
        sendErrorAnalytics(
            errorCategory = "AlterarCep",
            errorLabel = "campo_informe_seu_cep"
        )
    }

    override fun sendGaInsertError() {
        sendErrorAnalytics(
            errorCategory = "InserirCep",
            errorLabel = "campo_informe_seu_cep"
        )
    }

    override fun sendGaChangeSuccess() {
        sendInputAnalytics(
            inputCategory = "AlterarCep",
            inputLabel = "alterar"
        )
    }

    override fun sendGaInsertSuccess() {
        sendInputAnalytics(
            inputCategory = "InserirCep",
            inputLabel = "cep_aplicado_ok"
        )
    }

    /**
     * Builds a GA error event through the BaseAnalytics DSL; sendInputAnalytics below is the same
     * with a click event.
     */
    private fun sendErrorAnalytics(errorCategory: String, errorLabel: String) {
        BaseAnalytics.sendAnalytics {
            ga {
                error {
                    category = errorCategory
                    label = errorLabel
                }
            }
        }
    }

    private fun sendInputAnalytics(inputCategory: String, inputLabel: String) {
        BaseAnalytics.sendAnalytics {
            ga {
                click {
                    category = inputCategory
                    label = inputLabel
                }
            }
        }
    }

    /**
     * Returns this so it can be chained onto newInstance before showing.
     */
    fun setOnPostalCodeChange(listener: OnPostalCodeChange): UpdatePostalCodeBottomSheetFragment {
        this.listener = listener
        return this
    }

    interface OnPostalCodeChange {
        fun onPostalCodeChanged(status: PostalCodeStatus)
    }

    companion object {
        const val TAG = "UpdatePostalCodeBottomSheetFragment"
        /**
         * Key for the boolean written by newInstance and read in onViewCreated.
         */
        const val IS_INTERACTION_BY_AUTOMATIC_EXTRA = "isComputer"

        // Static entry points used by the shared click listener classes.
        @JvmStatic
        fun onCloseClick(fragment: UpdatePostalCodeBottomSheetFragment, view: View?) = fragment.presenter.closeSelected()

        /**
         * Sends the masked text as displayed, hyphen included; validating it is up to the
         * presenter.
         */
        @JvmStatic
        fun onApplyClick(fragment: UpdatePostalCodeBottomSheetFragment, view: View?) = with(fragment) {
            presenter.updatePostalCodeSelected(updatePostalCodeCloseEditText.text.toString())
        }

        /**
         * Puts the flag into the arguments bundle, which keeps it when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(isInteractionByAutomatic: Boolean): UpdatePostalCodeBottomSheetFragment {
            val args = Bundle()
            args.putBoolean(IS_INTERACTION_BY_AUTOMATIC_EXTRA, isInteractionByAutomatic)
            val fragment =
                UpdatePostalCodeBottomSheetFragment().apply { arguments = args }
            return fragment
        }
    }
}
