/*
 * Builds the confirmation step from presenter callbacks and reports the chosen options to the host
 * activity. On view creation the presenter is asked for data and calls back showOptions and
 * showExtraInfo, which add one SwitchInfo row per option and one extra-info row per item into two
 * layouts. Clicking next turns every switch row into a field name and value pair and hands it to
 * the presenter. The presenter's next callback forwards the result to the host through
 * NcardFullFormChangeListener.
 */
package br.com.talbetra.ncard.opensea.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import br.com.talbetra.ncard.R
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.opensea.NcardFullFormChangeListener
import br.com.talbetra.ncard.opensea.view.NcardConfirmationExtraInfoView
import br.com.talbetra.ncard.toSorN
import br.com.talbetra.ui.getColorFromProperties
import br.com.talbetra.uicomponents.switchinfo.SwitchInfo
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class NcardFormConfirmationFragment : Fragment(), NcardFormConfirmationContract.View {

    /**
     * Implemented by the host context; receives the label of a tapped document link or disclaimer
     * so the host decides what to show.
     */
    interface NcardFormConfirmationActionListener {
        fun onLinkSelected(contentLabel: String)
        fun onContentDisclaimerSelected(contentLabel: String)
    }

    companion object {
        const val TAG = "NcardFormConfirmationFragment"

        @JvmStatic
        fun newInstance(): NcardFormConfirmationFragment {
            return NcardFormConfirmationFragment()
        }
    }

    private lateinit var confirmation_options_linearLayout: LinearLayout
    private lateinit var listener: NcardFullFormChangeListener
    private lateinit var confirmationListener: NcardFormConfirmationActionListener
    private lateinit var step_4_title_textView: TextView
    private lateinit var confirmation_next_button: Button
    private lateinit var extra_info_linearLayout: LinearLayout
    /**
     * Injected with this fragment as the presenter's view, and created on first use in
     * onViewCreated.
     */
    private val presenter: NcardFormConfirmationContract.Presenter by inject { parametersOf(this) }

    override fun next(data: NcardSelectedOptionsData) {
        listener.onConfirmationDataChanged(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ncard_form_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        confirmation_options_linearLayout = view.findViewById(R.id.confirmation_options_linearLayout)
        step_4_title_textView = view.findViewById(R.id.step_4_title_textView)
        extra_info_linearLayout = view.findViewById(R.id.extra_info_linearLayout)
        confirmation_next_button = view.findViewById(R.id.confirmation_next_button)

        // The layouts are bound first because this call adds rows to them through showOptions and
        // showExtraInfo before setupView runs.
        presenter.loadConfirmationData()
        setupView()
    }

    override fun showOptions(options: List<NcardConfirmationOption>) {
        // Rows are added only while a context is available; with no context, options are silently
        // dropped.
        options.forEach { option -> context?.let { confirmation_options_linearLayout.addView(createSwitchInfoView(it, option)) } }
    }

    override fun showExtraInfo(infos: List<NcardConfirmationExtraInfo>) {
        infos.forEach { info -> context?.let { extra_info_linearLayout.addView(createExtraInfoView(it, info)) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both casts must succeed. If the host lacks an interface, only a log line is written and
        // the field stays unset, so a later listener call throws. A host implementing only the
        // first interface gets listener set but not confirmationListener.
        try {
            listener = context as NcardFullFormChangeListener
            confirmationListener = context as NcardFormConfirmationActionListener
        } catch (error: Exception) {
            Timber.e("Host must implement NcardFullFormChangeListener and NcardFormConfirmationActionListener")
        }
    }

    private fun createSwitchInfoView(context: Context, item: NcardConfirmationOption): SwitchInfo {
        val container = SwitchInfo(context).apply {
            // The option is kept as the tag so selectedOptions can map this row back to its
            // fieldName.
            tag = item
            title(item.title)
            description(item.description)
            extraInfo(item.infoText) {
                confirmationListener.onContentDisclaimerSelected(it)
            }
            // Full width, wrapped height, and a bottom margin from R.dimen.margin to space the
            // stacked rows; the other margins are kept unchanged.
            LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).also {
                it.setMargins(it.leftMargin, it.topMargin, it.rightMargin, resources.getDimensionPixelSize(R.dimen.margin))
                layoutParams = it
            }
        }
        return container
    }

    private fun createExtraInfoView(context: Context, item: NcardConfirmationExtraInfo): NcardConfirmationExtraInfoView {
        return NcardConfirmationExtraInfoView(context).apply {
            textAndLink(item.text, item.documentLink) {
                confirmationListener.onLinkSelected(it)
            }
            info(item.infoText) {
                confirmationListener.onContentDisclaimerSelected(it)
            }
            LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).also { params ->
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, resources.getDimensionPixelSize(R.dimen.margin))
                layoutParams = params
            }
        }
    }

    private fun setupView() {
        // The title uses the "primaryColor" property when defined, otherwise the color_primary
        // resource.
        step_4_title_textView.setTextColor(requireContext().getColorFromProperties("primaryColor", ContextCompat.getColor(requireContext(), R.color.color_primary)))
        confirmation_next_button.setOnClickListener {
            // The selection is read from the switches at click time, so each click sends the
            // current states.
            presenter.validateData(NcardSelectedOptionsData(selectedOptions()))
        }
    }

    /**
     * Each child yields fieldName paired with toSorN of its selected state. A child that is not a
     * SwitchInfo tagged with an option yields two empty strings, which validateData later drops.
     * For example, three rows with one untagged send two pairs.
     */
    private fun selectedOptions() = confirmation_options_linearLayout.children.asIterable().map {
        try {
            (it as SwitchInfo).run {
                val option = tag as NcardConfirmationOption
                option.fieldName to isSelected.toSorN()
            }
        } catch (error: Exception) {
            Timber.e("SwitchInfoView not tagged as NcardConfirmationOption")
            "" to ""
        }
    }
}
