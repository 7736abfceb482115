package br.com.talbetra.feature_pickup_store.presentation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import br.com.talbetra.feature_pickup_store.R
import br.com.talbetra.feature_pickup_store.model.ReceiverData
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.hideKeyboard
import br.com.talbetra.ui.show

import kotlinx.android.synthetic.main.view_choose_receiver.view.*

class ChooseReceiverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChooseReceiverContract.View {

    // The presenter holds this view, so it is created together with it.
    val presenter: ChooseReceiverPresenter = ChooseReceiverPresenter(this)

    // Only one listener is kept: a later onCheck replaces it, and the no-op default covers toggles
    // before any call.
    private var checkListener: (Boolean) -> Unit = {}

    init {
        inflate(context, R.layout.view_choose_receiver, this)

        // Set after inflate because the synthetic views exist only once the layout is inflated.
        receiver_switch.setOnCheckedChangeListener { _, isChecked ->
            presenter.handleSwitchChecked(isChecked)
            // Runs after the presenter has updated field visibility.
            checkListener(isChecked)
        }
    }

    fun onCheck(action: (Boolean) -> Unit) {
        checkListener = action
    }

    // Besides returning the result, this marks invalid fields with errors when the switch is on.
    fun getReceiverData(): ReceiverData {
        val switchOn = receiver_switch.isChecked
        val name = receiver_name_editText.text.toString()
        val document = receiver_document_editText.text.toString()

        return presenter.handleReceiverData(switchOn, name, document)
    }

    override fun showReceiverNameError() {
        receiver_name_editText.error = resources.getString(R.string.error_receiver_name)
    }

    override fun showReceiverDocumentError() {
        receiver_document_editText.error = resources.getString(R.string.error_receiver_document)
    }

    override fun enableReceiverView() {
        receiver_name_container.show()
        receiver_document_container.show()
        disclaimer_mandatory_fields_textView.show()
    }

    override fun disableReceiverView() {
        // The keyboard is dismissed because the focused field may be hidden next.
        hideKeyboard()
        receiver_name_container.hide()
        receiver_document_container.hide()
        // Cleared so that re-enabling the switch starts with empty fields.
        receiver_name_editText.setText("")
        receiver_document_editText.setText("")
        disclaimer_mandatory_fields_textView.hide()
    }
}
