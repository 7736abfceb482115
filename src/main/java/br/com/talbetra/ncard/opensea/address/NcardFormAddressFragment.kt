/*
 * Shows the address step of the card form, prefilled from a serialized NcardFullForm in its
 * arguments, and serves as the View for an injected presenter. The next button packs the field
 * texts and the selected state into NcardSelectedAddressData and hands it to the presenter. The
 * presenter then calls back either next, which forwards the data to the host listener, or the
 * showError methods followed by scroll, toast and logErrorData. The host must implement
 * NcardFullFormChangeListener, which receives valid data, error labels and the label of the last
 * touched field. The fragment must be built through newInstance, and every view is bound in
 * onViewCreated before any setup method runs.
 */
package br.com.talbetra.ncard.opensea.address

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
import br.com.talbetra.ncard.form.AddressState
import br.com.talbetra.ncard.form.NcardFormData
import br.com.talbetra.ncard.form.NcardFullForm
import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.SpinnerAdapter
import br.com.talbetra.ncard.form.validation.ScrollFieldErrorHelper
import br.com.talbetra.ncard.opensea.NcardFullFormChangeListener
import br.com.talbetra.ui.getColorFromProperties
import br.com.talbetra.uicomponents.text.ErrorTextWatcher
import br.com.talbetra.uicomponents.text.MaskUtil

import com.google.android.material.textfield.TextInputLayout

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Bundle key under which newInstance stores the form and onCreate reads it back.
 */
private const val FORM_DATA_OPTIONS_PARAMS = "form_data_options_params"

class NcardFormAddressFragment : Fragment(), NcardFormAddressContract.View {

    /**
     * Assigned only in onCreate when arguments exist, so a fragment created without newInstance
     * fails in setupEditTextFields with an uninitialized lateinit.
     */
    private lateinit var formDataOptions: NcardFullForm
    /**
     * Assigned in onAttach; if the host does not implement the interface it stays unset, and the
     * first touch, click or error report throws.
     */
    private lateinit var listener: NcardFullFormChangeListener

    private lateinit var ncard_address_form_scrollView: ScrollView
    private lateinit var ncard_address_form_linearLayout: LinearLayout

    private lateinit var step_2_title_textView: TextView

    private lateinit var postal_code_textInputLayout: TextInputLayout
    private lateinit var postal_code_editText: EditText

    private lateinit var street_name_textInputLayout: TextInputLayout
    private lateinit var street_name_editText: EditText

    private lateinit var address_number_textInputLayout: TextInputLayout
    private lateinit var address_number_editText: EditText

    private lateinit var address_complement_textInputLayout: TextInputLayout
    private lateinit var address_complement_editText: EditText

    private lateinit var district_textInputLayout: TextInputLayout
    private lateinit var district_editText: EditText

    private lateinit var city_textInputLayout: TextInputLayout
    private lateinit var city_editText: EditText

    private lateinit var state_spinner: AppCompatSpinner

    private lateinit var address_next_button: Button

    /**
     * Koin resolves this lazily on first use, the next button click, passing this fragment so the
     * presenter's view callbacks come back here.
     */
    private val presenter: NcardFormAddressContract.Presenter by inject { parametersOf(this) }
    private val scrollError by lazy { ScrollFieldErrorHelper() }

    override fun showErrorPostalCodeField() {
        postal_code_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorStreetField() {
        street_name_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorAddressNumberField() {
        address_number_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorComplementField() {
        address_complement_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorDistrictField() {
        district_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    override fun showErrorCityField() {
        city_textInputLayout.error = getString(R.string.error_invalid_field)
    }

    /**
     * Unlike logErrorData this casts without a safe check, so it relies on the spinner adapter
     * rendering the selected item as a TextInputLayout.
     */
    override fun showErrorStateField() {
        (state_spinner.selectedView as TextInputLayout).apply {
            error = getString(R.string.error_invalid_field)
        }
    }

    /**
     * The helper gets both the field container and its scroll view so it can find the first field
     * showing an error and scroll to it.
     */
    override fun scrollToFirstErrorInForm() {
        scrollError.scrollToFieldWithError(ncard_address_form_linearLayout, ncard_address_form_scrollView)
    }

    override fun showToastError() {
        // The context is null once the fragment is detached, in which case no toast is shown.
        this.context?.toast(R.string.error_toast_ncard_form)
    }

    // Collects the analytics labels of the fields that currently show a non-blank error
    override fun logErrorData() {
        // Labels are added in form order. For example, an invalid postal code and city give the
        // postal code and city labels, in that order.
        val messages = mutableListOf<String>()
        postal_code_textInputLayout.error?.takeIf { it.isNotBlank() }?.let {
            messages.add(getString(R.string.ga_label_ncard_full_form_postal_code))
        }
        street_name_textInputLayout.error?.takeIf { it.isNotBlank() }?.let {
            messages.add(getString(R.string.ga_label_ncard_full_form_street_name))
        }
        address_number_textInputLayout.error?.takeIf { it.isNotBlank() }?.let {
            messages.add(getString(R.string.ga_label_ncard_full_form_address_number))
        }
        address_complement_textInputLayout.error?.takeIf { it.isNotBlank() }?.let {
            messages.add(getString(R.string.ga_label_ncard_full_form_address_complement))
        }
        district_textInputLayout.error?.takeIf { it.isNotBlank() }?.let {
            messages.add(getString(R.string.ga_label_ncard_full_form_district))
        }
        city_textInputLayout.error?.takeIf { it.isNotBlank() }?.let {
            messages.add(getString(R.string.ga_label_ncard_full_form_city))
        }
        (state_spinner.selectedView as? TextInputLayout)?.error?.takeIf { it.isNotBlank() }?.let {
            messages.add(getString(R.string.ga_label_ncard_full_form_city_state))
        }
        // The presenter calls this after the showError methods, so the error texts read above are
        // the ones just set.
        listener.onAddressDataHasErrors(messages)
    }

    /**
     * The fragment does not navigate itself; the host decides what follows valid address data.
     */
    override fun next(addressData: NcardSelectedAddressData) {
        listener.onAddressDataChanged(addressData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is only logged, leaving listener uninitialized.
        try {
            listener = context as NcardFullFormChangeListener
        } catch (e: Exception) {
            Timber.e("Host must implement NcardFullFormChangeListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, formDataOptions stays unset.
        arguments?.let {
            formDataOptions = it.getSerializable(FORM_DATA_OPTIONS_PARAMS) as NcardFullForm
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ncard_form_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ncard_address_form_scrollView = view.findViewById(R.id.ncard_address_form_scrollView)
        ncard_address_form_linearLayout = view.findViewById(R.id.ncard_address_form_linearLayout)

        step_2_title_textView = view.findViewById(R.id.step_2_title_textView)

        postal_code_textInputLayout = view.findViewById(R.id.postal_code_textInputLayout)
        postal_code_editText = view.findViewById(R.id.postal_code_editText)

        street_name_textInputLayout = view.findViewById(R.id.street_name_textInputLayout)
        street_name_editText = view.findViewById(R.id.street_name_editText)

        address_number_textInputLayout = view.findViewById(R.id.address_number_textInputLayout)
        address_number_editText = view.findViewById(R.id.address_number_editText)

        address_complement_textInputLayout =
            view.findViewById(R.id.address_complement_textInputLayout)
        address_complement_editText = view.findViewById(R.id.address_complement_editText)

        district_textInputLayout = view.findViewById(R.id.district_textInputLayout)
        district_editText = view.findViewById(R.id.district_editText)

        city_textInputLayout = view.findViewById(R.id.city_textInputLayout)
        city_editText = view.findViewById(R.id.city_editText)

        state_spinner = view.findViewById(R.id.state_spinner)

        address_next_button = view.findViewById(R.id.address_next_button)

        // These setup calls run only after every lateinit view above is bound, since each of them
        // reads those fields.
        setupTitle()
        setupEditTextFields()
        setupSpinnerFields()
        setupNextButton()
        setupLastTouchView()
    }

    /**
     * Passed to the spinner adapter as a callback so the keyboard can be closed when the state
     * picker is used.
     */
    private fun dismissAnyKeyBoard() {
        requireContext().hideKeyboard(ncard_address_form_linearLayout)
    }

    /**
     * The title color comes from getColorFromProperties with the "primaryColor" key and the
     * color_primary resource as the second argument.
     */
    private fun setupTitle() {
        step_2_title_textView.setTextColor(
            requireContext().getColorFromProperties(
                "primaryColor",
                ContextCompat.getColor(requireContext(), R.color.color_primary)
            )
        )
    }

    /**
     * Each field is filled before its watchers are attached, so the prefilled text does not fire
     * them.
     */
    private fun setupEditTextFields() {
        // The postal code is formatted with the mask up front because the mask watcher is not
        // attached yet when this text is set.
        postal_code_editText.setText(
            MaskUtil.getStringFormatted(
                formDataOptions.postalCode,
                MaskUtil.POSTAL_CODE_MASK
            )
        )
        postal_code_editText.addTextChangedListener(ErrorTextWatcher(postal_code_textInputLayout))
        // Registered after the error watcher, so on each change both run in the order they were
        // added.
        postal_code_editText.addTextChangedListener(
            MaskUtil.insert(
                MaskUtil.POSTAL_CODE_MASK,
                postal_code_editText
            )
        )

        street_name_editText.setText(formDataOptions.streetName)
        street_name_editText.addTextChangedListener(ErrorTextWatcher(street_name_textInputLayout))

        address_number_editText.setText(formDataOptions.addressNumber)
        address_number_editText.addTextChangedListener(ErrorTextWatcher(address_number_textInputLayout))

        address_complement_editText.setText(formDataOptions.addressComplement)
        address_complement_editText.addTextChangedListener(ErrorTextWatcher(address_complement_textInputLayout))

        district_editText.setText(formDataOptions.district)
        district_editText.addTextChangedListener(ErrorTextWatcher(district_textInputLayout))

        city_editText.setText(formDataOptions.city)
        city_editText.addTextChangedListener(ErrorTextWatcher(city_textInputLayout))
    }

    private fun setupLastTouchView() {
        // Every touch event on the field, not only the first, reports the field label.
        postal_code_editText.setOnTouchListener { v, event ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_postal_code))
            // Returning false leaves the event unconsumed, so the EditText still takes focus and
            // opens the keyboard.
            false
        }
        street_name_editText.setOnTouchListener { v, event ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_street_name))
            false
        }
        address_number_editText.setOnTouchListener { v, event ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_address_number))
            false
        }
        address_complement_editText.setOnTouchListener { v, event ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_address_complement))
            false
        }
        district_editText.setOnTouchListener { v, event ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_district))
            false
        }
        city_editText.setOnTouchListener { v, event ->
            listener.onLastViewTouched(getString(R.string.ga_label_ncard_full_form_city))
            false
        }
    }

    private fun setupSpinnerFields() {
        // The state options are sorted by stateValue before display, whatever order the form data
        // supplied.
        state_spinner.adapter = spinnerAdapterForList(
            getString(R.string.state_name),
            formDataOptions.addressState.sortedBy { it.stateValue }
        )
    }

    private fun setupNextButton() {
        // Reads the current texts on each click. The arguments follow the constructor's order
        // (postal code, street, number, complement, district, city, state), and the selected item
        // must be an AddressState or the cast throws.
        address_next_button.setOnClickListener {
            presenter.validateData(
                NcardSelectedAddressData(
                    postal_code_editText.text.toString(),
                    street_name_editText.text.toString(),
                    address_number_editText.text.toString(),
                    address_complement_editText.text.toString(),
                    district_editText.text.toString(),
                    city_editText.text.toString(),
                    state_spinner.selectedItem as AddressState
                )
            )
        }
    }

    private fun spinnerAdapterForList(
        hint: String, options: List<NcardFormData>
    ): SpinnerAdapter {
        // The lambda hands the keyboard-dismiss action to the adapter, and dropdown rows use the
        // platform simple_list_item_1 layout.
        return SpinnerAdapter(
            requireContext(), hint, options,
            { dismissAnyKeyBoard() }
        ).apply {
            setDropDownViewResource(android.R.layout.simple_list_item_1)
        }
    }

    companion object {
        const val TAG = "NcardFormAddressFragment"

        /**
         * Storing the form in arguments lets it survive recreation, because the fragment manager
         * restores arguments and onCreate reads them again.
         */
        @JvmStatic
        fun newInstance(nCardFullForm: NcardFullForm) =
            NcardFormAddressFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FORM_DATA_OPTIONS_PARAMS, nCardFullForm)
                }
            }
    }
}
