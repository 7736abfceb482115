/*
 * Shows a personalization screen for one product SKU: a summary header, price, a buy button and
 * text inputs for each personalization type the presenter supports. The lateinit fields must be
 * assigned before init() runs; init() copies them into the header, the buy button and
 * personalizationComponent, then builds the inputs from personalizations and any saved
 * personalizationValues. The edit widget reports back through the PersonalizationView methods,
 * which enable the buy button and toggle the name and number text. Leaving through back or the
 * home button returns the entered list, name and number in a result intent.
 */
package app.personalization

import addtocart.buybutton.closures.ProductBuyView
import android.content.Intent
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import br.com.talbetra.core.extensions.orEmpty
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.personalizationinput.model.PersonalizationViewModel
import br.com.talbetra.uicomponents.personalizationprice.PersonalizationPriceView
import br.com.talbetra.uicomponents.productprice.model.ProductPriceViewModel
import java.io.Serializable
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.BaseContract
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.ImagesDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain
import com.shoestock.R

open class PersonalizationActivity : BaseActivity(), BaseContract.BaseView, PersonalizationView {

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED; onBackPressed sends the entered data back under
         * this code.
         */
        private const val RESULT_CANCELED = 0
    }

    lateinit var headerView: ProductSummaryView

    lateinit var personalizationComponent: PersonalizationEditWidget

    lateinit var buyButtonBinding: ProductBuyView

    lateinit var nameTextView: NStyleTextView

    lateinit var numberTextView: NStyleTextView

    /**
     * Handed to personalizationComponent as its sellerId in init().
     */
    lateinit var eanCode: String

    lateinit var sizeSelected: String

    lateinit var priceView: PersonalizationPriceView

    /**
     * Saved input values keyed by personalization type. Null means no value is restored, and the
     * final setInputValues call is skipped.
     */
    var personalizationValues: HashMap<String, String>? = null

    /**
     * Every personalization item for the product. Only items whose type the presenter supports get
     * their own input, but view models are built for all of them.
     */
    lateinit var personalizations: ArrayList<ProductPersonalizationDomain>

    lateinit var personalizationDomain: PersonalizationDomain

    lateinit var sku: SkuDomain

    lateinit var images: ImagesDomain

    /**
     * Any lateinit field that is still unassigned here throws UninitializedPropertyAccessException
     * on first access. The steps fill the header, bind the buy button and price bar, build the
     * inputs, and finish with the buy button disabled.
     */
    override fun init() {
        super.init()
        setTitle(R.string.personalization_cart_label)
        showOptionMenu(false)

        val personalization = personalizationDomain
        val product = sku
        with(personalizationComponent) {
            this.personalization = personalization
            sellerId = eanCode
        }
        val productName = product.name
        val skuImages = images
        val size = sizeSelected
        // Only the first price entry is shown, and an empty prices list throws
        // NoSuchElementException here.
        val price = product.prices.first()

        with(headerView) {
            carouselView.bind(skuImages.details)

            titleView.text = productName
            sizeView.setSize(size)

            priceView.bind(
                ProductPriceViewModel(
                    product.sku,
                    price.saleInCents,
                    price.listInCents,
                    price.paymentMethod,
                    price.paymentMethodInstallment,
                    price.totalDiscountInCents,
                    price.installment.numberOfInstallments,
                    price.installment.fullPriceInCents
                )
            )
        }

        buyButtonBinding.bind(product, true, PersonalizationListener(this))
        buyButtonBinding.apply {
            this.sku = product
            viewModel.accept(product)
        }

        // The last argument is the close action. It finishes directly and skips the result intent
        // that onBackPressed builds.
        priceView.bind(
            getString(R.string.personalization_cart_label),
            getString(R.string.ncard_free),
            getString(R.string.ncard_start_price),
            { finish() }
        )

        with(personalizationComponent) {
            // Registers this activity so the widget can call updateBuyButton and
            // updateNameNumberVisibility.
            setPersonalizationCallback(this@PersonalizationActivity)

            // When the component reports no personalization, the widget is left as it is.
            if (this.hasPersonalization()) {
                val presenter = this.presenter
                val items = this@PersonalizationActivity.personalizations
                val values = personalizationValues
                // Only personalization types supported by the presenter get their own input
                if (items.any { presenter.isPersonalizationType(it.type) }) {
                    // The presenter receives the full list, not just the supported items.
                    presenter.personalizations = items
                    items.filter { presenter.isPersonalizationType(it.type) }.forEach { item ->
                        val widget = presenter.view as PersonalizationEditWidget
                        val type = item.type
                        // Every supported item needs characteristics.maxChars as a numeric string.
                        // A missing value throws at the !! below, and text that is not a number
                        // throws NumberFormatException.
                        val maxChars = item.characteristics?.maxChars?.let { Integer.parseInt(it) }
                        // With no saved values, or no entry for this type, the input gets null.
                        val value = values?.get(item.type)
                        // The widget's inputs, layouts and labels maps must contain every
                        // supported type, otherwise the !! throws.
                        val input = widget.inputs!![type]!!
                        input.setText(value)
                        // Caps typing at the item's limit; for example, maxChars "12" lets at most
                        // 12 characters in.
                        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxChars!!))
                        input.visibility = View.VISIBLE
                        widget.layouts!![type]!!.visibility = View.VISIBLE
                        // This is checked after each item, so the editor appears only once every
                        // layout in the map is visible. With two layouts, that happens on the
                        // second pass.
                        if (widget.layouts!!.values.all { it.visibility == View.VISIBLE }) {
                            widget.editorView.visibility = View.VISIBLE
                        }
                        widget.labels!![type]!!.text =
                            widget.context.getString(R.string.personalization_letter_max, maxChars)
                        // Each input gets its own watcher that knows its type, so edits are
                        // reported per personalization.
                        input.addTextChangedListener(PersonalizationTextWatcher(widget, type, input))
                    }
                    (presenter.view as PersonalizationEditWidget).editButtonView.visibility = View.GONE
                    (presenter.view as PersonalizationEditWidget).clearValues()
                    (presenter.view as PersonalizationEditWidget).emptyView.visibility = View.GONE
                    // The per-type inputs take over, so the default name and number layouts are
                    // hidden.
                    val defaultWidget = presenter.view as PersonalizationEditWidget
                    defaultWidget.nameLayout.visibility = View.GONE
                    defaultWidget.numberLayout.visibility = View.GONE
                    (presenter.view as PersonalizationEditWidget).visibility = View.VISIBLE
                    val inputWidget = presenter.view as PersonalizationEditWidget
                    val viewModels = ArrayList<PersonalizationViewModel>()
                    // Covers all items, not only supported ones. The !! throws when
                    // characteristics is missing, and a null priceInCents becomes 0.
                    for (item in items) {
                        viewModels.add(
                            PersonalizationViewModel(
                                item.sku,
                                item.type,
                                item.label,
                                Integer.valueOf(item.characteristics!!.maxChars),
                                item.priceInCents ?: 0
                            )
                        )
                    }
                    // Value changes from the bound input view go to a PersonalizationChangeHandler
                    // for this widget.
                    inputWidget.inputView.bind(viewModels)
                        .setCallbackChangedValue { PersonalizationChangeHandler(inputWidget).invoke(it) }
                    // Restores the saved NOME_CAMISA and NUMERO_CAMISA entries into the input
                    // view.
                    if (values != null) {
                        (presenter.view as PersonalizationEditWidget).inputView.setInputValues(
                            values["NOME_CAMISA"].orEmpty(),
                            values["NUMERO_CAMISA"].orEmpty()
                        )
                    }
                } else {
                    (presenter.view as PersonalizationEditWidget).visibility = View.GONE
                }
            }

        }

        // Runs last, so the buy button always starts disabled with the unavailable style until
        // updateBuyButton(true) is called.
        buyButtonBinding.buyButton.also { it.isEnabled = false; it.setStyle(buyButtonBinding.context.getString(R.string.style_buy_button_unavailable)); it.setStyleText(buyButtonBinding.context.getString(R.string.style_buy_button_text_unavailable)) }

    }

    override fun pageType() = "personalizacao"
    override fun screenName(): String = "/personalizacao"

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Logs the tap, then returns the current list, name and number under RESULT_CANCELED before
     * finishing.
     */
    override fun onBackPressed() {
        BaseAnalytics_.getInstance_(this).sendTap("Personalizacao", "Voltar")
        val intent = Intent()

        intent.putExtra("PERSONALIZATION", personalizationComponent.getPersonalizationList() as Serializable)
        intent.putExtra("NOME_CAMISA", personalizationComponent.getName())
        intent.putExtra("NUMERO_CAMISA", personalizationComponent.getNumber())

        setResult(RESULT_CANCELED, intent)
        finish()
    }

    /**
     * The home button goes through onBackPressed, so it also returns the result intent. Returns
     * true for every item, which consumes all menu selections.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * True enables the button with the normal buy styles. False disables it and applies the same
     * unavailable styles that init() sets.
     */
    override fun updateBuyButton(isNumberValid: Boolean) {
        buyButtonBinding.apply {
            if (isNumberValid) {
                this.buyButton.isEnabled = true
                this.buyButton.setStyle(this.context.getString(R.string.style_buy_button))
                this.buyButton.setStyleText(this.context.getString(R.string.style_buy_text))
            } else {
                this.buyButton.isEnabled = false
                this.buyButton.setStyle(this.context.getString(R.string.style_buy_button_unavailable))
                this.buyButton.setStyleText(this.context.getString(R.string.style_buy_button_text_unavailable))
            }
        }
    }

    /**
     * goneView true makes the matching text VISIBLE and false makes it INVISIBLE, so it still
     * keeps its space. Any other view id hides both texts.
     */
    override fun updateNameNumberVisibility(view: View, goneView: Boolean) {
        when (view.id) {
            R.id.personalization_name_text -> {
                nameTextView.visibility = if (goneView) View.VISIBLE else View.INVISIBLE
            }
            R.id.personalization_number_text -> {
                numberTextView.visibility = if (goneView) View.VISIBLE else View.INVISIBLE
            }
            else -> {
                nameTextView.visibility = View.INVISIBLE
                numberTextView.visibility = View.INVISIBLE
            }
        }
    }

    override fun pageLocation(): String = javaClass.simpleName

    override fun screenClass(): String = javaClass.simpleName

    /**
     * Always four empty strings.
     */
    override fun screenOtherDimensions(): ArrayList<String> = arrayListOf("", "", "", "")
}
