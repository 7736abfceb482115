/*
 * Hosts an address entry form inside a LinearLayout and serves as the view for a ZipCodePresenter
 * (zip lookup) and an AddressPresenter (validation). The init block inflates the binding, maps
 * field keys to inputs, attaches change, character-pattern and zip-mask watchers, builds both
 * presenters and fills the two spinners from string arrays. A complete masked zip code in
 * phoneField calls presenter.fetchAddress, and the ZipCodeView callbacks below (showLoading,
 * showAddress, showEmptyState, showError) update the form. collectAndValidate copies the inputs
 * into currentAddress and runs its checks through validator.showError, while showFieldError places
 * each message on a field or spinner.
 */
package address

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.domain.postalcode.GetZipCodeObjectUseCase
import talbetra.com.napps.model.checkout.Address
import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.postalcode.usecase.ValidatePostalCodeUseCaseImpl
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.uicomponents.text.MaskUtil
import br.com.talbetra.uicomponents.text.TextUtils
import com.shoestock.R
import app.binding.AddressFormBinding
import app.di.service.ServiceLocator
import app.menu2.LoadingDialog
import app.menu2.LoadingDialogFragment
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.model.api.RestClient_
import app.util.CustomerPreferences
import app.checkout.ZipCodePresenter
import app.checkout.ZipCodeView

class AddressFormView : LinearLayout, ZipCodeView, AddressView {

    /**
     * Created on first access, which is the addView call in init, so every later binding use sees
     * the same inflated layout; NONE locking assumes access only from the UI thread.
     */
    private val binding: AddressFormBinding by lazy(LazyThreadSafetyMode.NONE, AddressBindingFactory(this))

    /**
     * Set by changeWatcher after any text change in a watched field, and read by zipCodeWatcher
     * before it starts a lookup.
     */
    var edited = false

    private var addressId = 0
    /**
     * Created on demand by collectAndValidate and then reused, so each later call overwrites the
     * same Address object rather than building a new one.
     */
    var currentAddress: Address? = null

    /**
     * Maps the key names used by collectAndValidate and showFieldError to their input fields; a
     * key missing here is neither collected nor able to show an error.
     */
    private val fieldMap = mutableMapOf<String, NStyleEditText>()
    /**
     * Keys whose checks collectAndValidate skips; lockReceiverFields adds the recipient keys.
     */
    private val skippedFields = mutableListOf<String>()
    private var receiverLocked: Boolean = false
    private lateinit var presenter: ZipCodePresenter
    /**
     * Read-only access to the presenter built in init; reading it never triggers the lateinit
     * error, because init always assigns presenter.
     */
    val mZipCodePresenter: ZipCodePresenter get() = presenter
    var addressIndex = 0
    private lateinit var validator: AddressPresenter

    private var loadingDialog: LoadingDialog? = null

    private val getZipCodeObjectUseCase: GetZipCodeObjectUseCase by ServiceLocator.inject(GetZipCodeObjectUseCase::class.java)
    private val schedulerStrategies: SchedulerStrategies by ServiceLocator.inject(SchedulerStrategies::class.java)

    /**
     * Update information address from zipcode field
     */
    private val zipCodeWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Fetches only at exactly 9 characters, the length of the "#####-###" mask (for example
        // "12345-678"). Any shorter text re-enables the fields and clears the zip error, undoing
        // showEmptyState.
        override fun afterTextChanged(editable: Editable) {

            val zipCode = editable.toString()

            if (edited && zipCode.length == 9) {
                presenter.fetchAddress(zipCode)
            } else if (zipCode.length < 9) {
                setAllFieldsEnabled(true)
                binding.phoneField.error = null
            }

            // Set after the check, so the first change seen while edited is still false never
            // starts a fetch.
            edited = true
        }
    }

    /**
     * Attached to most inputs only to flag that the user has changed something.
     */
    private val changeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            edited = true
        }
    }

    /**
     * Listener for both spinners, installed by setupAddressType and setupState.
     */
    private val itemSelectedListener = EditedItemSelectedListener(this)

    /**
     * Shared by several fields and built from a pattern of letters, digits and whitespace;
     * neighborhoodField gets a separate letters-and-whitespace pattern instead.
     */
    private val patternWatcher = TextUtils.generateTextChangedListenerByPattern("[\\p{L}0-9\\s]+")

    constructor(context: Context) : super(context, null, 0)

    init {
        val service = RestClient_.getInstance_(context)
        addView(binding.root)

        // The binding names do not match the keys: phoneField holds the zip code, zipField the
        // street, complementField the number and firstNameField the city, as the rest of the class
        // uses them.
        fieldMap["zipCode"] = binding.phoneField
        fieldMap["address"] = binding.zipField
        fieldMap["addressNumber"] = binding.complementField
        fieldMap["city"] = binding.firstNameField
        // "document" never appears in fieldMap or in the checks, so adding it here has no visible
        // effect.
        skippedFields.add("document")

        binding.neighborhoodField.addTextChangedListener(changeWatcher)
        binding.zipField.addTextChangedListener(changeWatcher)
        binding.addressField.addTextChangedListener(changeWatcher)
        binding.complementField.addTextChangedListener(changeWatcher)
        binding.phoneField.addTextChangedListener(changeWatcher)
        binding.numberField.addTextChangedListener(changeWatcher)
        binding.lastNameField.addTextChangedListener(changeWatcher)
        binding.firstNameField.addTextChangedListener(changeWatcher)
        binding.neighborhoodField.addTextChangedListener(TextUtils.generateTextChangedListenerByPattern("[\\p{L}\\s]+"))
        binding.zipField.addTextChangedListener(patternWatcher)
        binding.addressField.addTextChangedListener(patternWatcher)
        binding.numberField.addTextChangedListener(patternWatcher)
        binding.firstNameField.addTextChangedListener(patternWatcher)

        // Both presenters are created only after the binding and the watchers exist.
        presenter = ZipCodePresenter(service, this, getZipCodeObjectUseCase, schedulerStrategies)
        validator = AddressPresenter(this, ValidatePostalCodeUseCaseImpl())

        // receiverLocked is still at its initial false here, so these two entries are always added
        // during init; lockReceiverFields works through skippedFields instead.
        if (!receiverLocked) {
            fieldMap["receiverName"] = binding.neighborhoodField
            fieldMap["addressName"] = binding.addressField
        }

        fieldMap["neighborhood"] = binding.numberField
        binding.cityField?.addTextChangedListener(changeWatcher)
        // The zip watcher is added after changeWatcher and before the mask watcher on the same
        // field, so listeners run in that order.
        binding.phoneField.addTextChangedListener(zipCodeWatcher)
        binding.phoneField.addTextChangedListener(MaskUtil.insert("#####-###", binding.phoneField))

        val types = context.resources.getStringArray(R.array.address_types)
        val states = context.resources.getStringArray(R.array.states)
        validator.addressTypes = types
        validator.states = states
        // The first entry of each array is stored so that collectAndValidate can treat it as
        // "nothing chosen" for the address type and the state.
        validator.postalCode = types[0]
        validator.street = states[0]
        validator.view.setupAddressType(types)
        validator.view.setupState(states)
    }

    /**
     * phoneField and neighborhoodField are not in this set, so the zip code and the recipient stay
     * editable even when showEmptyState disables everything else.
     */
    private fun setAllFieldsEnabled(enabled: Boolean) {
        binding.addressField.isEnabled = enabled
        binding.zipField.isEnabled = enabled
        binding.numberField.isEnabled = enabled
        binding.firstNameField.isEnabled = enabled
        binding.stateSpinner?.isEnabled = enabled
        binding.complementField.isEnabled = enabled
        binding.lastNameField.isEnabled = enabled
        binding.cityField?.isEnabled = enabled
        binding.countrySpinner?.isEnabled = enabled
    }

    /**
     * Hides the content layout, shows the help text and makes collectAndValidate skip the
     * recipient and address-name checks; the values are still collected because fieldMap keeps
     * both entries.
     */
    fun lockReceiverFields() {
        binding.contentLayout.visibility = View.GONE
        binding.helpText.visibility = View.VISIBLE
        receiverLocked = true
        skippedFields.add("receiverName")
        skippedFields.add("addressName")
    }

    /**
     * Update field information to match the address passed by parameter
     *
     * @param address Address values
     */
    override fun showAddress(address: Address) {
        val types = context.resources.getStringArray(R.array.address_types)
        val states = context.resources.getStringArray(R.array.states)
        val addressTypePosition = CustomerPreferences.indexOfIgnoreCase(types, address.streetType)
        val statePosition = CustomerPreferences.indexOfIgnoreCase(states, address.state)

        // Only a position above 0 is applied; position 0 is the "nothing chosen" entry, so a match
        // there or any non-positive result leaves the address type editable.
        if (addressTypePosition > 0) {
            binding.countrySpinner?.setSelection(addressTypePosition)
            binding.countrySpinner?.isEnabled = false
        } else {
            binding.countrySpinner?.isEnabled = true
        }

        if (statePosition > 0) {
            binding.stateSpinner?.setSelection(statePosition)
        }

        binding.zipField.setText(address.streetName)
        binding.numberField.setText(address.neighborhood)
        binding.firstNameField.setText(address.city)
        binding.complementField.setText(address.streetNumber)
        binding.addressField.setText(address.name)
        binding.neighborhoodField.setText(address.recipientName)
        binding.lastNameField.setText(address.additionalInfo)

        val zipCode = address.zipCode
        // The zip watcher is detached while the formatted value is written, so filling the form
        // does not start another lookup for the same zip code.
        binding.phoneField.removeTextChangedListener(zipCodeWatcher)
        binding.phoneField.setText(MaskUtil.getStringFormatted(zipCode, "#####-###"))
        binding.phoneField.addTextChangedListener(zipCodeWatcher)

        // When the lookup returned no street and no neighborhood, those two fields stay editable
        // for manual entry; otherwise they are locked too. City and state are locked in both
        // cases.
        if (null == address.streetName && null == address.neighborhood) {
            binding.firstNameField.isEnabled = false
            binding.stateSpinner?.isEnabled = false
        } else {
            binding.zipField.isEnabled = false
            binding.numberField.isEnabled = false
            binding.firstNameField.isEnabled = false
            binding.stateSpinner?.isEnabled = false
        }

        // Clears errors left on the fields that were just filled.
        binding.zipField.error = null
        binding.numberField.error = null
        binding.firstNameField.error = null
    }

    /**
     * Shows an error on a spinner through its selected TextView. If that view is missing or not a
     * TextView, the cast fails and nothing is shown.
     */
    fun setSpinnerError(spinner: Spinner?, error: String?, focus: Boolean) {
        var textView: TextView? = null
        try {
            if (null != spinner) {
                textView = spinner.selectedView as TextView
            }
        } catch (t: Exception) {
            // Selected view is missing or not a TextView
        }
        if (null != textView) {
            textView.error = error
            // Spinners normally cannot take focus in touch mode, so both focusable flags are set
            // before requestFocus.
            if (focus) {
                spinner?.clearFocus()
                spinner?.isFocusable = true
                spinner?.isFocusableInTouchMode = true
                spinner?.requestFocus()
            }
        }
    }

    /**
     * reset some field data entry and set all field enabled for nos edition
     */
    override fun showError() {
        // Selection 0 is the "nothing chosen" entry that collectAndValidate rejects, so after a
        // failed lookup the user must pick the type and state again.
        binding.countrySpinner?.setSelection(0)
        binding.stateSpinner?.setSelection(0)
        binding.zipField.setText("")
        binding.numberField.setText("")
        binding.firstNameField.setText("")
        binding.complementField.setText("")
        binding.lastNameField.setText("")
        setAllFieldsEnabled(true)
    }

    override fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * Returns validator.valid after every check. Each check that fails calls validator.showError,
     * passing the current value of valid as the focus flag.
     */
    fun collectAndValidate(): Boolean {
        if (currentAddress == null) {
            currentAddress = Address()
        }

        currentAddress?.let { address ->
            for ((key, value) in fieldMap) {
                // Values are trimmed, and the zip code is stored with its mask, for example
                // "12345-678".
                val fieldValue = TextUtils.trim(value.text.toString())
                when (key) {
                    "zipCode" -> address.zipCode = fieldValue
                    "address" -> address.streetName = fieldValue
                    "addressNumber" -> address.streetNumber = fieldValue
                    "neighborhood" -> address.neighborhood = fieldValue
                    "city" -> address.city = fieldValue
                    "receiverName" -> address.recipientName = fieldValue
                    "addressName" -> address.name = fieldValue
                }
            }

            address.state = binding.stateSpinner?.selectedItem.toString()
            address.streetType = binding.countrySpinner?.selectedItem.toString()
            address.reference = binding.cityField?.text.toString()
            address.additionalInfo = TextUtils.trim(binding.lastNameField.text.toString())
            address.country = "BR"
        }

        // Validate the fields that are not skipped
        val address = currentAddress!!
        // Reset before the checks so that a failure from an earlier call does not carry over.
        validator.valid = true
        if (!skippedFields.contains("receiverName")) {
            if (TextUtils.isNullOrEmpty(address.recipientName)) {
                validator.showError("receiverName", R.string.register_required_field_error, validator.valid)
            } else if (address.recipientName.length < 3) {
                validator.showError("receiverName", R.string.address_recipient_name_length_error, validator.valid)
            } else if (!address.recipientName.matches(Regex("[\\p{L}].*\\s[\\p{L}].*"))) {
                validator.showError("receiverName", R.string.register_invalid_name, validator.valid)
            }
        }
        if (!skippedFields.contains("addressName")) {
            if (TextUtils.isNullOrEmpty(address.name)) {
                validator.showError("addressName", R.string.register_required_field_error, validator.valid)
            } else if (address.name.length < 3) {
                validator.showError("addressName", R.string.address_name_length_error, validator.valid)
            }
        }
        if (!skippedFields.contains("address") && TextUtils.isNullOrEmpty(address.streetName)) {
            validator.showError("address", R.string.register_required_field_error, validator.valid)
        }
        if (!skippedFields.contains("addressNumber") && TextUtils.isNullOrEmpty(address.streetNumber)) {
            validator.showError("addressNumber", R.string.register_required_field_error, validator.valid)
        }
        // Checks run in order and stop at the first failure: empty, then rejected by the postal
        // code use case, then an unmasked length other than 8.
        if (!skippedFields.contains("zipCode")) {
            if (TextUtils.isNullOrEmpty(address.zipCode)) {
                validator.showError("zipCode", R.string.register_required_field_error, validator.valid)
            } else if (!validator.postalCodeUseCase.execute(address.zipCode)) {
                validator.showError("zipCode", R.string.cart_invalid_zip_error, validator.valid)
            } else if (MaskUtil.unmask(address.zipCode).length != 8) {
                validator.showError("zipCode", R.string.register_wrong_cep_error, validator.valid)
            }
        }
        // The address type counts as missing when it is empty or still equals the first array
        // entry; this check depends on the "addressNumber" key being skipped.
        if (!skippedFields.contains("addressNumber") &&
            (TextUtils.isNullOrEmpty(address.streetType) || validator.postalCode == address.streetType)
        ) {
            validator.showError("addressType", R.string.register_required_field_error, validator.valid)
        }
        if (!skippedFields.contains("neighborhood") && TextUtils.isNullOrEmpty(address.neighborhood)) {
            validator.showError("neighborhood", R.string.register_required_field_error, validator.valid)
        }
        // The same rule applies to the state, using the first entry of the states array.
        if (!skippedFields.contains("state") &&
            (TextUtils.isNullOrEmpty(address.state) || validator.street == address.state)
        ) {
            validator.showError("state", R.string.register_required_field_error, validator.valid)
        }
        if (!skippedFields.contains("city") && TextUtils.isNullOrEmpty(address.city)) {
            validator.showError("city", R.string.register_required_field_error, validator.valid)
        }
        return validator.valid
    }

    /**
     * Errors on phoneField are the ones shown and cleared by the zip watcher and showEmptyState.
     */
    fun setZipCodeError(error: String) {
        binding.phoneField.error = error
    }

    /**
     * Has no effect until collectAndValidate has created currentAddress.
     */
    fun setZipCodeValue(value: String) {
        currentAddress?.zipCode = value
    }

    override fun setupAddressType(addressType: Array<String>) {
        val countrySpinnerAdapter =
            ArrayAdapter(context, R.layout.custom_simple_spinner_item, addressType)
        binding.countrySpinner?.adapter = countrySpinnerAdapter
        binding.countrySpinner?.onItemSelectedListener = itemSelectedListener
    }

    override fun setupState(states: Array<String>) {
        val stateSpinnerAdapter =
            ArrayAdapter(context, R.layout.custom_simple_spinner_item, states)
        binding.stateSpinner?.adapter = stateSpinnerAdapter
        binding.stateSpinner?.onItemSelectedListener = itemSelectedListener
    }

    /**
     * Always null from this view.
     */
    override fun getStoreConfig(): StoreConfig? {
        return null
    }

    /**
     * Builds the dialog once and reuses it, and shows it only when it is not already added.
     * Showing it needs the view's context to be a BaseActivity.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.LoadingDialogFragmentBuilder().build()
        }

        if (!loadingDialog!!.isAdded) {
            loadingDialog?.showDialog(context as BaseActivity)
        }
    }

    /**
     * Only closes the loading dialog; the messageId is not displayed.
     */
    override fun showNetworkError(messageId: Int) {
        hideLoading()
    }

    /**
     * Locks the form after a lookup that found nothing; the zip field stays editable, and typing
     * in it drops the text below 9 characters, which unlocks the form again.
     */
    override fun showEmptyState() {
        setAllFieldsEnabled(false)
        binding.phoneField.error = resources.getString(R.string.cart_invalid_zip_error)
    }

    /**
     * "addressType" and "state" go to the spinners, and every other name is looked up in fieldMap;
     * a name not in the map is ignored.
     */
    override fun showFieldError(fieldName: String?, errorString: String, focus: Boolean) {
        if ("addressType" == fieldName) {
            setSpinnerError(binding.countrySpinner, errorString, focus)
        } else if ("state" == fieldName) {
            setSpinnerError(binding.stateSpinner, errorString, focus)
        } else {
            val field = fieldMap[fieldName]
            field?.error = errorString
            if (focus) {
                fieldMap[fieldName]?.requestFocus()
            }
        }
    }
}
