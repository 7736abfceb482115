/*
 * Renders one exchange request as a vertical layout built from the view_exchange layout, whose
 * three child views are looked up once in init and reused on every bind. A caller passes a
 * RequestExchange to bind, which fills the views in three steps. First it rebuilds the product
 * list with one ProductResumeView per pickup product. Then it hands tracking data to the tracking
 * view. Last it binds the summary view with a filtered list of label and value pairs.
 */
package br.com.talbetra.exchanges.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import br.com.talbetra.core.extensions.formatDate
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.exchanges.R
import br.com.talbetra.exchanges.domain.model.ExchangeProduct
import br.com.talbetra.exchanges.domain.model.Product
import br.com.talbetra.exchanges.domain.model.RequestExchange
import br.com.talbetra.exchanges.getAttributes
import br.com.talbetra.exchanges.view.model.ExchangeTrackingViewModel
import br.com.talbetra.ui.custom.utils.ViewUtils
import br.com.talbetra.uicomponents.product.resume.ProductResumeView
import br.com.talbetra.uicomponents.text.MaskUtil
import java.util.Locale

class ExchangeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    private val trackingView: ExchangesTrackingView
    private val productContainter: LinearLayout
    private val exchangeResume: ExchangeResumeView

    /**
     * Secondary constructors chain to the primary one with null attrs and a zero default style, so
     * the view can be created both from code and from XML.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        inflate(context, R.layout.view_exchange, this)
        trackingView = findViewById(R.id.exchange_tracking_view)
        productContainter = findViewById(R.id.exchange_product_container)
        exchangeResume = findViewById(R.id.exchange_resume_view)
    }

    /**
     * Builds the label and value rows for the summary, choosing the rows by refund option.
     */
    private fun exchangeAttributesFactory(exchange: RequestExchange) : List<Pair<String, String>> {

        val attributes = mutableListOf<Pair<String, String>>()

        // Only the exact value ACCOUNT_REFUND shows the five bank rows; any other option,
        // including an unexpected one, shows the exchange process and order number instead.
        if (exchange.refundOption == "ACCOUNT_REFUND") {
            attributes.add(Pair(resources.getString(R.string.bank_label), exchange.refundInformation.bankName))
            attributes.add(Pair(resources.getString(R.string.agency_label), exchange.refundInformation.bankBranch))
            attributes.add(Pair(resources.getString(R.string.account_label), exchange.refundInformation.accountNumber))
            attributes.add(Pair(resources.getString(R.string.cpf_label), MaskUtil.getStringFormatted(exchange.refundInformation.accountHolderDocument, MaskUtil.CPF_MASK)))
            attributes.add(Pair(resources.getString(R.string.name_label), exchange.refundInformation.accountHolder))
        } else {
            attributes.add(Pair(resources.getString(R.string.exchange_label2), exchange.rmaProcess.toString()))
            attributes.add(Pair(resources.getString(R.string.request_label), exchange.orderNumber))
        }

        // The date row is added in both branches, reformatted from yyyy-MM-dd'T'HH:mm input to
        // dd/MM/yyyy.
        attributes.add(Pair(resources.getString(R.string.date_label), exchange.rmaProcessDate.formatDate("yyyy-MM-dd'T'HH:mm", "dd/MM/yyyy")))

        // Blank values are not shown
        return attributes.filter { !it.second.isBlank() }
    }

    /**
     * The same price is formatted with the device's default locale and attached to each product's
     * attributes.
     */
    private fun productViewFactory(product: Product, priceInCents: Int): ProductResumeView {
        return ProductResumeView(context).apply {
            productName(product.name)
            image(product.image.showcase)
            attributes(this@ExchangeView.context.getAttributes(product, priceInCents.toPriceFormat(Locale.getDefault())))
            layoutParams = setMarginTop("16")
        }
    }

    /**
     * Converts the given string through ViewUtils.pxToDp and uses the result as the top margin of
     * a full-width, wrap-content parameter set.
     */
    private fun setMarginTop(marginDp: String) : LinearLayout.LayoutParams {

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val topMargin = ViewUtils.pxToDp(context, marginDp)

        params.topMargin = topMargin
        return params
    }

    private fun setProductResume(products: List<ExchangeProduct>, priceInCents: Int) {

        // Clearing first keeps repeated bind calls from stacking duplicate product views.
        productContainter.removeAllViews()

        for (exchangeProduct in products) {
            // Every product receives the same exchange-wide price, so with three products the
            // value appears three times.
            val view = productViewFactory(exchangeProduct.product, priceInCents)
            productContainter.addView(view)
        }
    }

    private fun setResume(exchange: RequestExchange) {
        // bind returns an object whose attributes call receives the rows from
        // exchangeAttributesFactory.
        exchangeResume.bind(exchange).attributes(exchangeAttributesFactory(exchange))
    }

    private fun setTracking(exchange: RequestExchange, returnTimeAnalysis: String) {

        val trackingInput = ExchangeTrackingViewModel(
            exchange.tracking,
            exchange.refundOption,
            exchange.authorizationPosting,
            returnTimeAnalysis
        )
        trackingView.bind(trackingInput)
    }

    /**
     * Safe to call again with new data, because each step replaces what the previous call showed.
     */
    fun bind(exchange: RequestExchange, returnTimeAnalysis: String) {
        setProductResume(exchange.pickUpProducts, exchange.exchangePriceInCents)
        setTracking(exchange, returnTimeAnalysis)
        setResume(exchange)
    }
}
