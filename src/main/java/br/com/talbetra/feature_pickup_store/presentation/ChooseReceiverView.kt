/*
 * Custom layout for choosing whether someone else picks up the order. Switch changes go to the
 * presenter, which shows or hides the name and document fields, and then to the listener set with
 * onCheck. getReceiverData reads the current switch and text values and lets the presenter
 * validate them, and it may show field errors.
 */
package br.com.talbetra.feature_pickup_store.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import br.com.talbetra.feature_pickup_store.R
import br.com.talbetra.feature_pickup_store.databinding.ViewChooseReceiverBinding
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.hideKeyboard
import br.com.talbetra.ui.show

class ChooseReceiverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChooseReceiverContract.View {

    /**
     * The presenter is given this view, so its error and enable calls come straight back here.
     */
    val presenter: ChooseReceiverPresenter = ChooseReceiverPresenter(this)

    /**
     * No-op until onCheck is called, so switch changes before that only reach the presenter.
     */
    private var checkListener: (Boolean) -> Unit = {}

    private val binding: ViewChooseReceiverBinding =
        ViewChooseReceiverBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Set after inflate because the bound views exist only once the layout is inflated.
        binding.receiverSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.handleSwitchChecked(isChecked)
            // Runs after the presenter, so the fields are already shown or hidden when the caller
            // is told.
            checkListener(isChecked)
        }
    }

    fun onCheck(action: (Boolean) -> Unit) {
        checkListener = action
    }

    fun getReceiverData(): ReceiverData {
        val switchOn = binding.receiverSwitch.isChecked
        val name = binding.receiverNameEditText.text.toString()
        val document = binding.receiverDocumentEditText.text.toString()

        return presenter.handleReceiverData(switchOn, name, document)
    }

    override fun showReceiverNameError() {
        binding.receiverNameEditText.error = resources.getString(R.string.error_receiver_name)
    }

    override fun showReceiverDocumentError() {
        binding.receiverDocumentEditText.error = resources.getString(R.string.error_receiver_document)
    }

    override fun enableReceiverView() {
        binding.receiverNameContainer.show()
        binding.receiverDocumentContainer.show()
        binding.disclaimerMandatoryFieldsTextView.show()
    }

    /**
     * Clears both texts so earlier input and error state are not shown when the fields come back.
     */
    override fun disableReceiverView() {
        hideKeyboard()
        binding.receiverNameContainer.hide()
        binding.receiverDocumentContainer.hide()
        binding.receiverNameEditText.setText("")
        binding.receiverDocumentEditText.setText("")
        binding.disclaimerMandatoryFieldsTextView.hide()
    }
}
