package br.com.talbetra.exchanges.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import br.com.talbetra.exchanges.R
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout
import br.com.talbetra.ui.custom.customview.NStyleTextView

/**
 * Widget view responsable to indicate the attributes given to a account/card refund
 *
 * Use the [bind] to fulfill the widgets with data information
 * The [fillAttributes] populates a Exchange attributes into the view
 * The [image] puplates a image card into the view
 *
 */
class AccountRefundResumeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NStyleLinearLayout(context, attrs, defStyleAttr) {

    private val paymentTypeIcon: ImageView
    private val exchangeInformation: NStyleTextView
    private val attributeView: LinearLayout

    init {
        // Inflating attaches the layout to this view, so the findViewById lookups below only work
        // after it.
        LinearLayout.inflate(context, R.layout.view_account_refund_resume, this)
        paymentTypeIcon = findViewById(R.id.paymentTypeIcon)
        exchangeInformation = findViewById(R.id.paymentInformation)
        attributeView = findViewById(R.id.exchange_attributeview)
        // Sample rows appear only in the layout editor preview, never at runtime.
        if (isInEditMode) {
            addPreviewData()
        }
    }

    private fun addPreviewData() {
        fillAttributes(listOf(Pair("Valor:", "R\$279,90")))
    }

    /**
     * Runs the block with this view as receiver and returns the view so calls can be chained.
     */
    fun bind(action: AccountRefundResumeView.() -> Unit): AccountRefundResumeView {
        action()
        return this
    }

    fun exchangeInformation(text: String) {
        exchangeInformation.text = text
    }

    /**
     * Passes a list of attribute's pair and creates the attributes layout
     */
    fun fillAttributes(attributes: List<Pair<String, String>>) {
        // Rows are appended and never cleared, so calling this twice shows both sets. An empty
        // list adds nothing.
        attributes.forEach {
            attributeView.addView(ExchangeResumeAttributeView(context).apply {
                fillAttributes(it.first, it.second)
            })
        }
    }

    /**
     * Passes the image drawable id
     */
    fun image(imageId: Int) {
        paymentTypeIcon.setImageResource(imageId)
    }
}
