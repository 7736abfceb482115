/*
 * Shows the profession step of the card form, with an occupation spinner, a profession field
 * filled from an outside picker and a monthly income field. The host activity is cast to
 * NcardFullFormChangeListener in onAttach. It receives the labels of touched fields, the labels of
 * fields with errors and the accepted data. Form options arrive as a serialized NcardFullForm in
 * the arguments built by newInstance and are read in onCreate. Views are bound in onViewCreated
 * before any setup runs, so onProfessionSelected and the error methods only work after that.
 * Pressing next hands the fields to the presenter, which calls back into the View methods either
 * to advance or to mark errors.
 */
package br.com.talbetra.ncard.opensea.profession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import br.com.talbetra.core.extensions.hideKeyboard
import br.com.talbetra.core.extensions.toast
import br.com.talbetra.ncard.R
import br.com.talbetra.ncard.form.NcardFormData
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import br.com.talbetra.ncard.form.Occupation
import br.com.talbetra.ncard.form.Profession
import br.com.talbetra.ncard.form.SpinnerAdapter
import br.com.talbetra.ncard.form.validation.CurrencyTextWatcher
import br.com.talbetra.ncard.form.validation.ScrollFieldErrorHelper
import br.com.talbetra.ncard.opensea.NcardFullFormChangeListener
import br.com.talbetra.ui.getColorFromProperties
import br.com.talbetra.uicomponents.text.ErrorTextWatcher

import com.google.android.material.textfield.TextInputLayout

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Bundle key shared by newInstance and onCreate; both must use it for the form options to make the
 * round trip through the arguments.
 */
private const val FORM_DATA_OPTIONS_PARAMS = "form_data_options_params"

class NcardFormProfessionFragment : Fragment(), NcardFormProfessionContract.View {
    /**
     * Set in onAttach from the host context; every call that reports data, touches or errors goes
     * through it.
     */
    private lateinit var listener: NcardFullFormChangeListener
    /**
     * Assigned in onCreate from the arguments; setupSpinnerFields reads it when the view is
     * created, so the fragment is meant to be built through newInstance.
     */
    private lateinit var formDataOptions: NcardFullForm
    /**
     * Koin builds the presenter lazily on first use and passes this fragment to it as its view.
     */
    private val presenter: NcardFormProfessionContract.Presenter by inject { parametersOf(this) }
    private lateinit var ncard_profession_form_scrollView: ScrollView
    private lateinit var ncard_profession_form_linearLayout: LinearLayout
    private val scrollError: ScrollFieldErrorHelper by lazy { ScrollFieldErrorHelper() }
    private lateinit var step_3_title_textView: TextView
    private lateinit var occupation_spinner: AppCompatSpinner
    private lateinit var profession_textInputLayout: TextInputLayout
    private lateinit var profession_editText: EditText
    private lateinit var monthly_income_textInputLayout: TextInputLayout
    private lateinit var monthly_income_editText: EditText
    private lateinit var profession_next_button: Button
    /**
     * Kept in a field as well as on the view, so setupEditTextFields can put the chosen profession
     * back on the edit text's tag when the view is created again.
     */
    private var selectedProfession: NcardFormData? = null
    /**
     * No-op until professionSelect is called, so clicks on the profession field do nothing before
     * the host registers its action.
     */
    private var selectProfessionAction: () -> Unit = {}

    private fun dismissAnyKeyBoard() {
        requireContext().hideKeyboard(ncard_profession_form_linearLayout)
    }

    private fun setupEditTextFields() {
        // The income field gets two watchers: ErrorTextWatcher bound to the layout that shows the
        // error, and CurrencyTextWatcher on the edit text itself.
        monthly_income_editText.addTextChangedListener(
            ErrorTextWatcher(monthly_income_textInputLayout)
        )
        monthly_income_editText.addTextChangedListener(
            CurrencyTextWatcher(monthly_income_editText)
        )

        profession_editText.addTextChangedListener(
            ErrorTextWatcher(profession_textInputLayout)
        )

        // The profession is not typed here; a click only runs the action set by professionSelect,
        // and the chosen value is written through onProfessionSelected.
        profession_editText.setOnClickListener {
            onProfessionFieldClick(it)
        }

        // Restores the tag from an earlier selection, because onNextButtonClick reads the
        // profession from the tag and not from the text.
        selectedProfession?.let {
            profession_editText.tag = it
        }
    }

    private fun onProfessionFieldClick(view: View) {
        selectProfessionAction.invoke()
    }

    private fun setupLastTouchView() {
        // Returning false leaves the touch unconsumed, so the field still handles it normally; the
        // listener only reports the field's analytics label.
        profession_editText.setOnTouchListener { view, motionEvent ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_profession))
            false
        }
        monthly_income_editText.setOnTouchListener { view, motionEvent ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_monthly_income))
            false
        }
    }

    private fun setupNextButton() {
        profession_next_button.setOnClickListener {
            onNextButtonClick(it)
        }
    }

    private fun onNextButtonClick(view: View) {
        // Occupation comes from the spinner's selected item and the profession from the tag. When
        // nothing was chosen, the profession falls back to a Profession with empty strings instead
        // of null. Income is the field's text as the watchers left it.
        presenter.validateData(
            NcardSelectedProfessionData(
                occupation_spinner.selectedItem as Occupation,
                profession_editText.tag as Profession? ?: Profession("", ""),
                monthly_income_editText.text.toString()
            )
        )
    }

    private fun setupSpinnerFields() {

        // Options are sorted by jobTypeValue, so the spinner order does not depend on their order
        // in the form data; the occupation string is passed as the hint.
        occupation_spinner.adapter = spinnerAdapterForList(
            getString(R.string.occupation),
            formDataOptions.occupation.sortedBy { it.jobTypeValue }
        )
    }

    private fun setupTitle() {
        // Uses the configured primaryColor property and falls back to the app's color_primary
        // resource.
        step_3_title_textView.setTextColor(
            requireContext().getColorFromProperties(
                "primaryColor",
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_primary
                )
            )
        )
    }

    /**
     * Each spinner adapter built here gets a callback that hides the keyboard, and uses the
     * platform's simple list item layout for its drop-down rows.
     */
    private fun spinnerAdapterForList(hint: String, list: List<NcardFormData>) =
        SpinnerAdapter(requireContext(), hint, list) {
            dismissAnyKeyBoard()
        }.apply {
            setDropDownViewResource(android.R.layout.simple_list_item_1)
        }

    /**
     * Runs after the presenter has set the field errors and reads them back. It collects the label
     * of each field whose error text is not blank. Example: if only the income was marked invalid,
     * the result is a one-item list with the income label.
     */
    override fun logErrorData() {
        val errors = arrayListOf<String>()
        // The spinner row counts only when its selected view is a TextInputLayout with an error;
        // any other view type adds nothing.
        if ((occupation_spinner.selectedView as? TextInputLayout)?.error
                .isNullOrBlank().not()
        ) {
            errors.add(getString(R.string.ga_label_ncard_full_form_occupation))
        }

        if (profession_textInputLayout.error.isNullOrBlank().not()) {
            errors.add(getString(R.string.ga_label_ncard_full_form_profession))
        }

        if (monthly_income_textInputLayout.error.isNullOrBlank().not()) {
            errors.add(getString(R.string.ga_label_ncard_full_form_monthly_income))
        }

        // The list is sent even when no field shows an error, in which case it is empty.
        listener.onProfessionalDataHasErrors(errors)
    }

    /**
     * Called by the presenter only after all three checks pass.
     */
    override fun next(professionData: NcardSelectedProfessionData) {
        listener.onProfessionalDataChanged(professionData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as NcardFullFormChangeListener
        } catch (ex: Exception) {
            Timber.e("Host must implement NcardFullFormChangeListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the NcardFullForm that newInstance stored and casts it to its type.
        arguments?.let { it ->
            formDataOptions = it.getSerializable(FORM_DATA_OPTIONS_PARAMS) as NcardFullForm
        }
    }

    companion object {
        const val TAG = "NcardFormProfessionFragment"

        /**
         * Stores the form options in the arguments, so they are kept when the system recreates the
         * fragment.
         */
        @JvmStatic
        fun newInstance(nCardFullForm: NcardFullForm) =
            NcardFormProfessionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FORM_DATA_OPTIONS_PARAMS, nCardFullForm)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_ncard_form_profession, container, false)


    /**
     * Writes to the bound edit text, so it must run after onViewCreated. The value is also kept in
     * selectedProfession for a recreated view, and the field shows profession.value.
     */
    fun onProfessionSelected(profession : NcardFormData) {
        selectedProfession = profession
        profession_editText.tag = profession
        profession_editText.setText(profession.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All views are bound first, because every setup call below and every View method touches
        // them.
        ncard_profession_form_scrollView = view.findViewById(R.id.ncard_profession_form_scrollView)
        ncard_profession_form_linearLayout =
            view.findViewById(R.id.ncard_profession_form_linearLayout)
        step_3_title_textView = view.findViewById(R.id.step_3_title_textView)
        occupation_spinner = view.findViewById(R.id.occupation_spinner)
        profession_textInputLayout = view.findViewById(R.id.profession_textInputLayout)
        profession_editText = view.findViewById(R.id.profession_editText)
        monthly_income_textInputLayout = view.findViewById(R.id.monthly_income_textInputLayout)
        monthly_income_editText = view.findViewById(R.id.monthly_income_editText)
        profession_next_button = view.findViewById(R.id.profession_next_button)
        setupTitle()
        setupEditTextFields()
        setupSpinnerFields()
        setupNextButton()
        setupLastTouchView()
    }

    /**
     * Registers what a click on the profession field does and replaces any earlier action.
     */
    fun professionSelect(action: () -> Unit) {
        selectProfessionAction = action
    }

    override fun scrollToFirstErrorInForm() {
        // Passes the container holding the fields and the scroll view that should move.
        scrollError.scrollToFieldWithError(
            ncard_profession_form_linearLayout,
            ncard_profession_form_scrollView
        )
    }

    override fun showErrorMonthlyIncomeField() {
        monthly_income_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorOccupationField() {
        // The error is placed on the spinner's currently selected row view, cast to
        // TextInputLayout.
        val errorInputLayoutView = occupation_spinner.selectedView as TextInputLayout
        errorInputLayoutView.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorProfessionField() {
        profession_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showToastError() {
        // context is null once the fragment is detached, and then no toast is shown.
        context?.toast(R.string.error_toast_ncard_form)
    }
}
