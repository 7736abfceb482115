package br.com.talbetra.exchanges.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.exchanges.R
import br.com.talbetra.exchanges.domain.model.Product
import br.com.talbetra.exchanges.domain.model.RequestExchange
import br.com.talbetra.exchanges.getAttributes
import br.com.talbetra.exchanges.view.usecase.ExchangeCardIconsUseCase
import br.com.talbetra.exchanges.view.usecase.RefundOptionStringUseCase
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.product.resume.ProductResumeView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View implement the [ExchangeResumeContract.View] to bind the [ProductResumeView] layout and attributes
 */
class ExchangeResumeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : NStyleConstraintLayout(context, attrs, defStyleAttr), ExchangeResumeContract.View, KoinComponent {

    /**
     * Koin resolves these lazily on first use, so their definitions must be registered before a
     * request is bound.
     */
    private val cardIconsUseCase: ExchangeCardIconsUseCase by inject()
    private val refundStrUseCase: RefundOptionStringUseCase by inject()
    private val navigation : ExchangeNavigation by inject()

    private var url: String = ""
    private val refundType: LinearLayout
    private val attributeView: LinearLayout
    private val resumeButton: NStyleButton
    private var mPresenter: ExchangeResumePresenter

    init {
        // Must come before the lookups below; the presenter calls back into this view, so the
        // views must exist before bind is called.
        ViewGroup.inflate(context, R.layout.view_exchange_resume, this)
        mPresenter = ExchangeResumePresenter(this)

        refundType = findViewById(R.id.refund_type)
        attributeView = findViewById(R.id.exchange_resume_attributeview)
        resumeButton = findViewById(R.id.exchange_resume_button)

        if (isInEditMode) {
            addPreviewData()
        }
    }

    companion object  {
        fun build(context: Context) = ExchangeResumeView(context)
    }

    private fun addPreviewData() {
        attributes(listOf(Pair("Exchange:", "Exchange Id"), Pair("Request:", "Request Id"), Pair("Date:", "Data Value")))
    }

    /**
     * Later calls replace the label and click listener, so the last caller's button wins.
     */
    private fun setButton(label: String, action: () -> Unit) {
        resumeButton.apply {
            show()
            text = label
            setOnClickListener { action() }
        }
    }

    // region Override functions from view
    /**
     * RefundOption is the keyword to localize the refund option label
     *
     * The lastStage is consider the last step created to provide the information button
     */
    override fun addAccountRefund(refundOption: String, valueInCents: Int, lastStage: String) {
        // when it comes from voucher information, lastStage would be different empty
        if (lastStage == "ACTIVE_VOUCHER") {
            setButton( context.getString(R.string.view_voucher) ) {
                navigation.goToVouchers(this@ExchangeResumeView)
            }
        }
        refundType.addView(AccountRefundResumeView(context).apply {

            image(R.drawable.ic_card_exchange)
            // The use case returns a string resource id that is resolved to the label text here.
            exchangeInformation(refundStrUseCase.execute(refundOption).run {
                resources.getString(this)
            })
            fillAttributes(listOf(Pair(resources.getString(R.string.exchange_value), valueInCents.toPriceFormat())))
        })
    }


    override fun addCardRefund(brand: String, lastFourDigits: String, valueInCents: Int) {

        refundType.addView(AccountRefundResumeView(context).apply {

            image(cardIconsUseCase.execute(brand))

            // For example, brand "visa" and digits "1234" give "Visa: **** 1234"; only the first
            // letter is uppercased.
            exchangeInformation("${brand.capitalize()}: **** $lastFourDigits")
            fillAttributes(listOf(Pair(resources.getString(R.string.exchange_value), valueInCents.toPriceFormat())))
        })
    }

    override fun addProductRefund(product: Product, priceInCents: Int, url: String) {

        // A blank URL, empty or whitespace only, shows no tracking button.
        if (url.isNotBlank()) {
            setButton( context.getString(R.string.track_new_delivery),
                { navigation.goToTracking(context, url) })
        }
        refundType.addView(ProductResumeView(context).apply {

            image(product.image.showcase)
            productName(product.name)
            attributes(context.getAttributes(product, priceInCents.toPriceFormat()))
        })
    }
    // endregion

    // region View fetch
    /**
     * Passes a list of attribute's pair and creates the attributes layout
     */
    fun attributes(attributes: List<Pair<String, String>>): ExchangeResumeView {

        // Existing rows are cleared first, so repeated calls replace the list instead of stacking
        // it.
        attributeView.removeAllViews()
        attributes.forEach {
            attributeView.addView(ExchangeResumeAttributeView(context).apply {
                fillAttributes(it.first, it.second)
            })
        }
        return this
    }

    /**
     * Passes the [RequestExchange] into the presenter class to update the view attributes
     */
    fun bind(request: RequestExchange): ExchangeResumeView {

        // Clearing must happen before the presenter adds rows, otherwise rebinding would stack the
        // old and new refunds (or keep the last request's button).
        refundType.removeAllViews()
        resumeButton.hide()
        mPresenter.handleRequestExchange(request)
        url = request.tracking.deliveryTrackingURL
        return this
    }

}
