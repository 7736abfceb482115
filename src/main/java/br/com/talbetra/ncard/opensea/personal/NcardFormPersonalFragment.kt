/*
 * Shows the personal-data step of the Ncard form, prefilled from the NcardFullForm passed in its
 * arguments, and hands the entered data to the presenter when Next is tapped. The presenter
 * answers through the View methods: error marks go on each TextInputLayout or on a spinner's
 * selected view, and valid data goes to the host's NcardFullFormChangeListener. The host also gets
 * an analytics label whenever a text field is touched, plus the list of fields with errors.
 * formDataOptions must be set in onCreate, and views are bound in onViewCreated, before any setup
 * step runs.
 */
package br.com.talbetra.ncard.opensea.personal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import br.com.talbetra.core.extensions.hideKeyboard
import br.com.talbetra.core.extensions.toast
import br.com.talbetra.ncard.R
import br.com.talbetra.ncard.form.BirthState
import br.com.talbetra.ncard.form.MaritalStatus
import br.com.talbetra.ncard.form.Nationality
import br.com.talbetra.ncard.form.NcardFormData
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.RgIssuer
import br.com.talbetra.ncard.form.SpinnerAdapter
import br.com.talbetra.ncard.form.StateIssuer
import br.com.talbetra.ncard.form.validation.ScrollFieldErrorHelper
import br.com.talbetra.ncard.opensea.NcardFullFormChangeListener
import br.com.talbetra.ui.disable
import br.com.talbetra.ui.getColorFromProperties
import br.com.talbetra.uicomponents.text.ErrorTextWatcher
import br.com.talbetra.uicomponents.text.MaskUtil

import com.google.android.material.textfield.TextInputLayout

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Bundle key shared by newInstance, which stores the form, and onCreate, which reads it back.
 */
private const val FORM_DATA_OPTIONS_PARAMS = "form_data_options_params"

class NcardFormPersonalFragment : Fragment(), NcardFormPersonalContract.View {

    /**
     * Koin resolves the presenter lazily on first use and passes this fragment as the parameter
     * for building it.
     */
    private val presenter : NcardFormPersonalContract.Presenter by inject { parametersOf(this) }

    /**
     * Assigned in onAttach from the host context. Every call back to the host goes through it:
     * touches, valid data and error lists.
     */
    private lateinit var listener: NcardFullFormChangeListener
    private lateinit var ncard_personal_form_scrollView: ScrollView
    private lateinit var step_1_title_textView: TextView
    private lateinit var cpf_textInputLayout: TextInputLayout
    private lateinit var cpf_editText: EditText
    private lateinit var name_textInputLayout: TextInputLayout
    private lateinit var name_editText: EditText
    private lateinit var email_textInputLayout: TextInputLayout
    private lateinit var email_editText: EditText
    private lateinit var cellphone_textInputLayout: TextInputLayout
    private lateinit var cellphone_editText: EditText
    private lateinit var rg_textInputLayout: TextInputLayout
    private lateinit var rg_editText: EditText
    private lateinit var rg_issuer_spinner: AppCompatSpinner
    private lateinit var rg_issuer_state_spinner: AppCompatSpinner
    private lateinit var marital_status_spinner: AppCompatSpinner
    private lateinit var nationality_spinner: AppCompatSpinner
    private lateinit var birth_city_editText: EditText
    private lateinit var birth_city_textInputLayout: TextInputLayout
    private lateinit var birth_state_spinner: AppCompatSpinner
    private lateinit var mother_full_name_textInputLayout: TextInputLayout
    private lateinit var mother_full_name_editText: EditText
    private lateinit var personal_next_button: Button
    private lateinit var stepper_imageView: ImageView
    /**
     * Holds the option lists and prefill values read in onCreate; the setup steps and the Next
     * button read it.
     */
    private lateinit var formDataOptions: NcardFullForm
    private lateinit var ncard_form_linearLayout: LinearLayout

    /**
     * Built only when the first scroll-to-error request arrives.
     */
    private val scrollError : ScrollFieldErrorHelper by lazy { ScrollFieldErrorHelper() }


    companion object {
        const val TAG = "NcardFormPersonalFragment"
        @JvmStatic
        fun newInstance(nCardFullForm: NcardFullForm)
                : NcardFormPersonalFragment {
            // The fragment must be created here so its arguments carry the form; onCreate reads
            // the form back under FORM_DATA_OPTIONS_PARAMS.
            val fragment = NcardFormPersonalFragment()
            val bundle = Bundle()
            bundle.putSerializable(FORM_DATA_OPTIONS_PARAMS, nCardFullForm)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement NcardFullFormChangeListener; if the cast fails, the
        // error is only logged and listener stays unset.
        try {
            listener = context as NcardFullFormChangeListener
        } catch(e : Exception) {
            Timber.e("Host must implement NcardFullFormChangeListener")
        }
    }

    override fun onCreate(bundle : Bundle?) {
        super.onCreate(bundle)
        // With no arguments, formDataOptions stays uninitialized, and the setup steps and Next
        // button cannot read it.
        arguments?.let {
            formDataOptions = it.getSerializable(FORM_DATA_OPTIONS_PARAMS) as NcardFullForm
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle : Bundle?) =
        inflater.inflate(R.layout.fragment_ncard_form_personal, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view,bundle)
        // Every view is looked up before the setup calls below, which all use these fields.
        ncard_personal_form_scrollView = view.findViewById(R.id.ncard_personal_form_scrollView)
        ncard_form_linearLayout = view.findViewById(R.id.ncard_form_linearLayout)
        step_1_title_textView = view.findViewById(R.id.step_1_title_textView)
        cpf_textInputLayout = view.findViewById(R.id.cpf_textInputLayout)
        cpf_editText = view.findViewById(R.id.cpf_editText)
        name_textInputLayout = view.findViewById(R.id.name_textInputLayout)
        name_editText = view.findViewById(R.id.name_editText)
        email_textInputLayout = view.findViewById(R.id.email_textInputLayout)
        email_editText = view.findViewById(R.id.email_editText)
        cellphone_textInputLayout = view.findViewById(R.id.cellphone_textInputLayout)
        cellphone_editText = view.findViewById(R.id.cellphone_editText)
        rg_textInputLayout = view.findViewById(R.id.rg_textInputLayout)
        rg_editText = view.findViewById(R.id.rg_editText)
        rg_issuer_spinner = view.findViewById(R.id.rg_issuer_spinner)
        rg_issuer_state_spinner = view.findViewById(R.id.rg_issuer_state_spinner)
        marital_status_spinner = view.findViewById(R.id.marital_status_spinner)
        nationality_spinner = view.findViewById(R.id.nationality_spinner)
        birth_city_editText = view.findViewById(R.id.birth_city_editText)
        birth_city_textInputLayout = view.findViewById(R.id.birth_city_textInputLayout)
        birth_state_spinner = view.findViewById(R.id.birth_state_spinner)
        mother_full_name_textInputLayout = view.findViewById(R.id.mother_full_name_textInputLayout)
        mother_full_name_editText = view.findViewById(R.id.mother_full_name_editText)
        personal_next_button = view.findViewById(R.id.personal_next_button)
        stepper_imageView = view.findViewById(R.id.stepper_imageView)

        // Each setup step reads the views just bound, and most also read formDataOptions from
        // onCreate.
        setupTitle()
        setupEditTextFields()
        setupSpinnerFields()
        setupNextButton()
        setupLastTouchView()
    }

    private fun setupTitle() {
        // Uses the "primaryColor" property color, with the app's primary color resource given as
        // the second argument.
        step_1_title_textView.setTextColor(requireContext().getColorFromProperties("primaryColor", ContextCompat.getColor(requireContext(), R.color.color_primary)))
    }

    private fun setupEditTextFields() {
        cpf_editText.apply {
            // The CPF comes from formDataOptions, formatted with the CPF mask, then disabled and
            // grayed so it is not edited here; its text still goes to validation on Next.
            disable()
            setText(MaskUtil.getStringFormatted(formDataOptions.cpf, MaskUtil.CPF_MASK))
            addTextChangedListener(MaskUtil.insert(MaskUtil.CPF_MASK, cpf_editText))
            setTextColor(ContextCompat.getColor(requireContext(), R.color.gray60Color))
        }
        name_editText.apply {
            setText(formDataOptions.name)
            addTextChangedListener(ErrorTextWatcher(name_textInputLayout))
        }
        email_editText.apply {
            setText(formDataOptions.email)
            addTextChangedListener(ErrorTextWatcher(email_textInputLayout))
        }
        // The cellphone is prefilled in masked form and gets two watchers: the mask inserter and
        // the error watcher on its layout.
        cellphone_editText.apply {
            setText(
                MaskUtil.getStringFormatted(
                    formDataOptions.cellphone,
                    MaskUtil.PHONE_MASK
                )
            )

            addTextChangedListener(MaskUtil.insert(MaskUtil.PHONE_MASK, cellphone_editText))
            addTextChangedListener(ErrorTextWatcher(cellphone_textInputLayout))
        }

        // RG, birth city and mother's name start empty. Each ErrorTextWatcher is bound to the same
        // TextInputLayout whose error the showError methods set.
        rg_editText.apply {
            addTextChangedListener(ErrorTextWatcher(rg_textInputLayout))
            addTextChangedListener(MaskUtil.insert(MaskUtil.RG_MASK_FORMAT, rg_editText))
        }

        birth_city_editText.apply {
            addTextChangedListener(ErrorTextWatcher(birth_city_textInputLayout))
        }

        mother_full_name_editText.apply {
            addTextChangedListener(ErrorTextWatcher(mother_full_name_textInputLayout))
        }
    }

    private fun setupSpinnerFields() {
        val rgIssuerLabel = getString(R.string.rg_issuer)
        // Each option list is sorted by its value field before going to the adapter, so the
        // spinner order follows those values, not the order received.
        rg_issuer_spinner.adapter = spinnerAdapterForList(rgIssuerLabel, formDataOptions.rgIssuer.sortedBy { it.rgValue })

        val rgIssuerStateIssuerLabel = getString(R.string.rg_state_issuer)
        rg_issuer_state_spinner.adapter = spinnerAdapterForList(rgIssuerStateIssuerLabel, formDataOptions.stateIssuer.sortedBy { it.issuerStateValue })

        val maritalStatusLabel = getString(R.string.marital_status)
        marital_status_spinner.adapter = spinnerAdapterForList(maritalStatusLabel, formDataOptions.maritalStatus.sortedBy { it.maritalValue })

        val nationalityLabel = getString(R.string.nationality)
        nationality_spinner.adapter = spinnerAdapterForList(nationalityLabel, formDataOptions.nationality.sortedBy { it.nationalityValue })

        val birthStateLabel = getString(R.string.birth_state)
        birth_state_spinner.adapter = spinnerAdapterForList(birthStateLabel, formDataOptions.birthState.sortedBy { it.birthStateValue })
    }

    private fun spinnerAdapterForList(title : String, list : List<NcardFormData>) : SpinnerAdapter {
        // The lambda given to SpinnerAdapter hides the keyboard. The drop-down rows use the
        // platform simple_list_item_1 layout.
        return SpinnerAdapter(requireContext(), title, list) { dismissAnyKeyBoard() }.apply {
            setDropDownViewResource(android.R.layout.simple_list_item_1)
        }
    }

    private fun setupNextButton() {
        personal_next_button.setOnClickListener {
            // Text fields are read as they stand, and gender and birthDate are copied from
            // formDataOptions because this screen has no field for them. Each spinner's
            // selectedItem is cast to its option type, so every spinner needs a selected item of
            // that type when Next is tapped.
            presenter.validateData(
                NcardSelectedPersonalData(
                    cpf = cpf_editText.text.toString(),
                    name = name_editText.text.toString(),
                    gender = formDataOptions.gender,
                    email = email_editText.text.toString(),
                    cellphone = cellphone_editText.text.toString(),
                    rg = rg_editText.text.toString(),
                    rgIssuer = rg_issuer_spinner.selectedItem as RgIssuer,
                    stateIssuer = rg_issuer_state_spinner.selectedItem as StateIssuer,
                    maritalStatus = marital_status_spinner.selectedItem as MaritalStatus,
                    nationality = nationality_spinner.selectedItem as Nationality,
                    birthCity = birth_city_editText.text.toString(),
                    birthState = birth_state_spinner.selectedItem as BirthState,
                    motherName = mother_full_name_editText.text.toString(),
                    birthDate = formDataOptions.birthDate
                )
            )
        }
    }

    private fun setupLastTouchView() {
        // Each touch sends the field's analytics label to the host. Returning false leaves the
        // touch event unconsumed, so the EditText still handles it normally.
        cpf_editText.setOnTouchListener { _, _ ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_cpf)); false
        }
        name_editText.setOnTouchListener { _, _ ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_name)); false
        }
        email_editText.setOnTouchListener { _, _ ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_email)); false
        }
        cellphone_editText.setOnTouchListener { _, _ ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_cellphone)); false
        }
        rg_editText.setOnTouchListener { _, _ ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_rg)); false
        }
        birth_city_editText.setOnTouchListener { _, _ ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_birth_city)); false
        }
        mother_full_name_editText.setOnTouchListener { _, _ ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_mother_full_name)); false
        }
    }

    private fun dismissAnyKeyBoard() {
        // Hides the keyboard, using the form's LinearLayout as the reference view.
        requireContext().hideKeyboard(ncard_form_linearLayout)
    }

    override fun next(personalData: NcardSelectedPersonalData) {
        // The presenter reaches this only after all checks pass, and the host receives the data
        // unchanged.
        listener.onPersonalDataChanged(personalData)
    }

    override fun scrollToFirstErrorInForm() {
        // Called after validation has set the error marks, with the form container and its
        // enclosing scroll view.
        scrollError.scrollToFieldWithError(ncard_form_linearLayout, ncard_personal_form_scrollView)
    }

    override fun logErrorData() {
        // Collects, in form order, the analytics label of each field whose error text is not
        // blank, then sends the list to the host; the list may be empty. Example: errors on e-mail
        // and nationality give the e-mail label followed by the nationality label.
        val listOfFieldsWithError = arrayListOf<String>()

        if (!cpf_textInputLayout.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_cpf))
        }

        if (!name_textInputLayout.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_name))
        }

        if (!email_textInputLayout.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_email))
        }

        if (!cellphone_textInputLayout.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_cellphone))
        }

        if (!rg_textInputLayout.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_rg))
        }

        // For spinners, the error is read from the selected row view; if that view is null or not
        // a TextInputLayout, the field is left out.
        val rgIssuerErrorView = rg_issuer_spinner.selectedView as? TextInputLayout?
        if(rgIssuerErrorView != null && !rgIssuerErrorView.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_rg_issuer))
        }

        val rgStateIssuerErrorView = rg_issuer_state_spinner.selectedView as? TextInputLayout?
        if(rgStateIssuerErrorView != null && !rgStateIssuerErrorView.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_rg_state_issuer))
        }

        val maritalStatusErrorView = marital_status_spinner.selectedView as? TextInputLayout?
        if(maritalStatusErrorView != null && !maritalStatusErrorView.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_marital_status))
        }

        val nationalityErrorView = nationality_spinner.selectedView as? TextInputLayout?
        if(nationalityErrorView != null && !nationalityErrorView.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_nationality))
        }

        if (!birth_city_textInputLayout.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_birth_city))
        }

        val birthStateEditTextErrorView = birth_state_spinner.selectedView as? TextInputLayout?
        if(birthStateEditTextErrorView != null && !birthStateEditTextErrorView.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_birth_state))
        }

        if (!mother_full_name_textInputLayout.error.isNullOrBlank()) {
            listOfFieldsWithError.add(getString(R.string.ga_label_ncard_full_form_mother_full_name))
        }

        listener.onPersonalDataHasErrors(listOfFieldsWithError)
    }

    override fun showErrorCpfField() {
        // Every field uses the same error_invalid_field text; logErrorData later counts any
        // non-blank error as a failed field.
        cpf_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorNameField() {
        name_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorEmailField() {
        email_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorCellphoneField() {
        cellphone_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorRgField() {
        rg_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    /**
     * Uses a direct cast, so this spinner's selected view must be a TextInputLayout for the mark
     * to be set.
     */
    override fun showErrorRgIssuerField() {
        (rg_issuer_spinner.selectedView as TextInputLayout).error = getString(R.string.error_invalid_field)
    }

    /**
     * Like showErrorRgIssuerField, this needs a TextInputLayout as the selected view.
     */
    override fun showErrorRgStateIssuerField() {
        (rg_issuer_state_spinner.selectedView as TextInputLayout).error = getString(R.string.error_invalid_field)
    }

    /**
     * Safe cast: if the selected view is not a TextInputLayout, no mark is set.
     */
    override fun showErrorMaritalStatusField() {
        (marital_status_spinner.selectedView as? TextInputLayout)?.error = getString(R.string.error_invalid_field)
    }

    /**
     * Uses a direct cast, so the selected view must be a TextInputLayout.
     */
    override fun showErrorNationalityField() {
        (nationality_spinner.selectedView as TextInputLayout).error = getString(R.string.error_invalid_field)
    }

    override fun showErrorBirthCityField() {
        birth_city_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    /**
     * Safe cast: if the selected view is not a TextInputLayout, no mark is set.
     */
    override fun showErrorBirthStateField() {
        (birth_state_spinner.selectedView as? TextInputLayout)?.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorMotherNameField() {
        mother_full_name_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showToastError() {
        // context is null when the fragment is detached, and then no toast is shown.
        context?.toast(R.string.error_toast_ncard_form)
    }
}
