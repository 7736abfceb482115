/*
 * A layout-backed view for a forced communication. It inflates a title, a description and a single
 * button. bind fills the texts and attaches the button action.
 */
package br.com.talbetra.weltalor.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import br.com.talbetra.weltalor.R
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.getColorFromProperties
import view.clicklistener.CommunicationClickListener

class ForcedCommunicationView : LinearLayout {

    private lateinit var forcedCommunicationTitle: NStyleTextView
    private lateinit var forcedCommunicationDescription: NStyleTextView
    private lateinit var forcedCommunicationButton: NStyleButton

    constructor(context: Context) : this(context, null)

    /**
     * Both shorter constructors chain to the three-argument one, so inflation and the lateinit
     * lookups run on every construction path before bind can touch the fields.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_forced_communication, this)

        forcedCommunicationTitle = findViewById(R.id.forced_communication_title)
        forcedCommunicationDescription = findViewById(R.id.forced_communication_description)
        forcedCommunicationButton = findViewById(R.id.forced_communication_button)

        // The title color comes from the "primaryColor" property, with R.color.color_primary
        // passed as the fallback.
        forcedCommunicationTitle.setTextColor(context.getColorFromProperties("primaryColor", context.getColor(R.color.color_primary)))
    }

    fun bind(title: String, description: String, action: () -> Unit) {
        forcedCommunicationTitle.text = title
        forcedCommunicationDescription.text = description
        // Each bind call sets a new listener on the button, which replaces the previous one, so
        // only the action from the latest bind runs.
        forcedCommunicationButton.setOnClickListener(CommunicationClickListener(action, 0))
    }
}
