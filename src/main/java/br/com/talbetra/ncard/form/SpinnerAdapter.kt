/*
 * Adapts a list of NcardFormData into spinner views. The closed spinner shows the selected entry's
 * value inside a styled text input that carries the adapter's hint. The open list shows each
 * entry's value as a plain black text row. Both kinds of view are inflated fresh on every call,
 * since convertView is never reused.
 */
package br.com.talbetra.ncard.form

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.talbetra.ncard.R
import br.com.talbetra.ui.custom.customview.NStyleEditText
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout

class SpinnerAdapter(
    context: Context,
    val hint: String,
    val data: List<NcardFormData>,
    val addGaAction: () -> Unit
) :
    ArrayAdapter<NcardFormData>(context, 0, 0, data) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View = getCustomDropDownView(parent, android.R.layout.simple_list_item_1, position)


    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View = getCustomView(parent, R.layout.spinner_ncard_form, position)

    private fun getCustomDropDownView(
        parent: ViewGroup,
        resourceLayout: Int,
        position: Int
    ): View {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(resourceLayout, parent, false)
        // text1 is the TextView id inside the framework's simple_list_item_1 layout inflated for
        // each row.
        val textView = view.findViewById<TextView>(android.R.id.text1)
        textView.text = data[position].value
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.blackColor))
        return view
    }

    private fun getCustomView(
        parent: ViewGroup,
        resourceLayout: Int,
        position: Int
    ): View {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(resourceLayout, parent, false)
        // Every row gets the same hint, the one given to the constructor.
        view.findViewById<NStyleTextInputLayout>(R.id.spinner_hint_textInputLayout).hint = hint
        view.findViewById<NStyleEditText>(R.id.spinner_editText).setText(data[position].value)
        // Clicking the field opens the spinner and reports the interaction
        view.findViewById<NStyleEditText>(R.id.spinner_editText).setOnClickListener {
            parent.performClick()
            addGaAction.invoke()
        }
        return view
    }
}
