/*
 * A layout-backed view for a recommended-update communication with a title, a description, a date
 * complement, an update button and two dismiss controls. Every public setter returns the view
 * through apply, so a caller can chain title, description, complement and the click handlers in
 * any order after construction. The complement turns a stored date into display form and appends
 * it in bold to a fixed lead-in string.
 */
package br.com.talbetra.weltalor.presentation.ui.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import br.com.talbetra.core.extensions.formatDate
import br.com.talbetra.core.extensions.orValue
import br.com.talbetra.weltalor.R
import br.com.talbetra.ui.bold
import br.com.talbetra.ui.getColorFromProperties
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleTextView
import view.clicklistener.PersonalizationClickListener
import view.clicklistener.SellerHeaderClickListener

class RecommendedCommunicationView : LinearLayout {

    private lateinit var recommendedCommunicationTitle: NStyleTextView
    private lateinit var recommendedCommunicationDescription: NStyleTextView
    private lateinit var recommendedCommunicationComplement: NStyleTextView
    private lateinit var confirmationCloseButton: ImageButton
    private lateinit var updateNowButton: NStyleButton
    private lateinit var backStoreButton: NStyleButton

    /**
     * The input pattern for formatDate, which reads year-month-day. DATE_NEW_PATTERN below is the
     * day/month/year form that is shown.
     */
    private val DATE_OLD_PATTERN = "yyyy-MM-dd"
    private val DATE_NEW_PATTERN = "dd/MM/yyyy"

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_recommended_communication, this)

        recommendedCommunicationTitle = findViewById(R.id.recommended_communication_title_textView)
        recommendedCommunicationDescription = findViewById(R.id.recommended_communication_description)
        recommendedCommunicationComplement = findViewById(R.id.recommended_communication_complement)
        confirmationCloseButton = findViewById(R.id.confirmation_close_button)
        updateNowButton = findViewById(R.id.update_now_button)
        backStoreButton = findViewById(R.id.back_store_button)

        recommendedCommunicationTitle.setTextColor(context.getColorFromProperties("primaryColor", context.getColor(R.color.color_primary)))
    }

    //Sets the text with highlighted part for the complement
    fun complement(date: String) = this.apply {
        // An empty date hides the complement row entirely instead of showing the lead-in text with
        // nothing after it.
        if (date.isEmpty()) {
            recommendedCommunicationComplement.hide()
        } else {
            // The lead-in comes from R.string.recommended_communication_complement, and
            // highlightDescription appends the reformatted date to it.
            recommendedCommunicationComplement.text =
                highlightDescription(
                    resources.getString(R.string.recommended_communication_complement),
                    date
                )
        }
    }

    fun description(description: String) = this.apply {
        // orValue receives R.string.recommended_communication_description as the alternative to
        // the passed text.
        recommendedCommunicationDescription.text = description.orValue(
                resources.getString(R.string.recommended_communication_description))
    }

    //Sets the action to be triggered on touching closing buttons
    fun onBackSelected(action: () -> Unit) = this.apply {
        // The back button and the close icon get the same action, so both dismiss controls behave
        // the same way.
        backStoreButton.setOnClickListener(SellerHeaderClickListener(action, 0))
        confirmationCloseButton.setOnClickListener(SellerHeaderClickListener(action, 0))
    }

    //Sets the action triggered on touching update button
    fun onUpdateSelected(action: () -> Unit) = this.apply {
        // This replaces any listener set by an earlier onUpdateSelected call.
        updateNowButton.setOnClickListener(PersonalizationClickListener(action, 0))
    }

    //Sets the bolding of a part of the description string
    private fun highlightDescription(description: String, date: String): CharSequence {
        // The date is reformatted from the year-month-day pattern to the day/month/year pattern
        // before it is styled.
        val complement: String = date.formatDate(DATE_OLD_PATTERN, DATE_NEW_PATTERN)
        // The trailing space separates the lead-in from the date. Only the appended date is
        // bolded, from index 0 to its full length, so the lead-in stays regular.
        return SpannableStringBuilder("$description ")
            .append(
                complement.bold(
                    0,
                    complement.length
                )
            )
    }

    /**
     * The title may be null. orValue is given R.string.recommended_communication_title as its
     * alternative.
     */
    fun title(title: String?) = this.apply {
        recommendedCommunicationTitle.text = title.orValue(
                resources.getString(R.string.recommended_communication_title))
    }
}
