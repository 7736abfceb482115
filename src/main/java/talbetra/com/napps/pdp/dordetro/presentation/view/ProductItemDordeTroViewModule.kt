/*
 * Renders one buy-together row inside a ConstraintLayout, showing a check box, image, title,
 * rating, prices and a horizontal list of attributes. bind stores the product and drives the
 * display through the PositionSelector's view. bindProduct fills the views and the
 * AttributesAdapter, and setPosition shows the prices of one attribute. Attribute taps go to the
 * presenter, selectAttributeAction and analytics, while check changes report a ProductSelection
 * through selectedEnableCheckAction. product, both actions and lifecycle are lateinit and must be
 * assigned before the code that reads them runs; unbind, on pause, swaps the actions for no-ops.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import localization.LocaleProvider.getLocale
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.postalcode.update.ClickDispatchListener
import br.com.talbetra.ui.custom.customview.NStyleCheckBox
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

import app.dordetro.AttributesAdapter
import app.dordetro.ProductItemView
import app.dordetro.TapAnalyticsSender

import com.shoestock.R

import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import talbetra.com.napps.pdp.dordetro.presentation.view.model.ProductDordeTroViewModel
import talbetra.com.napps.utils.ImageUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.dordetro.presentation.PositionSelector

@Suppress("TooManyFunctions")
class ProductItemDordeTroViewModule(context: Context) : ConstraintLayout(context), KoinComponent,
        ProductItemView, LifecycleObserver {

    /**
     * Each view is looked up on first access, after init has already added the inflated layout.
     */
    private val dordeTroCheck by lazy<NStyleCheckBox> { findViewById(R.id.buy_together_check) }
    private val dordeTroImage by lazy<ImageView> { findViewById(R.id.buy_together_image) }
    private val dordeTroTitle by lazy<TextView> { findViewById(R.id.buy_together_title) }
    private val dordeTroDiscount by lazy<TextView> { findViewById(R.id.buy_together_discount) }
    private val dordeTroRating by lazy<NStyleRatingBar> { findViewById(R.id.buy_together_rating) }
    private val dordeTroAlertImage by lazy<ImageView> { findViewById(R.id.buy_together_alert_image) }
    private val dordeTroSizeLabel by lazy<TextView> { findViewById(R.id.buy_together_size_label) }
    private val dordeTroAttributeSize by lazy<RecyclerView> { findViewById(R.id.buy_together_attribute_size) }
    private val dordeTroPrice by lazy<TextView> { findViewById(R.id.buy_together_price) }
    /**
     * Resolved from Koin on first access.
     */
    private val imageUtils: ImageUtils by inject()
    // A checked row joins the selection with its attribute; an unchecked one leaves it.
    private val checkChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) enableBuy() else showDiscount()
    }
    /**
     * The presenter records the tapped index first. The attribute at that index of
     * product.attributes then goes to selectAttributeAction, and its code goes to analytics; this
     * relies on the adapter holding the same list that bind passed to bindProduct.
     */
    internal val attributeAdapter = AttributesAdapter { position ->
        presenter.selectPosition(position)
        val attributesViewModel = this.product.attributes[position]
        this.selectAttributeAction(attributesViewModel)
        BaseAnalytics.sendAnalytics(TapAnalyticsSender(attributesViewModel.code))
    }

    /**
     * Holds the chosen attribute index, where noSelection means nothing is chosen yet.
     */
    val presenter = PositionSelector(this)
    lateinit var product: ProductDordeTroViewModel
    lateinit var selectedEnableCheckAction: (ProductSelection) -> Unit
    lateinit var selectAttributeAction: (AttributesViewModel) -> Unit
    lateinit var lifecycle: Lifecycle

    /**
     * With no selection it falls back to the first attribute and overwrites that attribute's
     * selected flag. For example, two attributes and no selection return attributes[0] with
     * selected set to false, while one attribute sets it to true. An empty list throws.
     */
    val attributeSelected: AttributesViewModel
        get() {
            return if (presenter.selectedPosition == presenter.noSelection) {
                val attributesViewModel = product.attributes.first()
                attributesViewModel.selected = product.attributes.size == 1
                attributesViewModel
            } else {
                product.attributes[presenter.selectedPosition]
            }
        }

    /**
     * Throws if the product has no attributes.
     */
    val firstAttribute: AttributesViewModel
        get() = product.attributes.first()

    init {
        // The layout is inflated without attaching, then added here as a child of this view.
        val layout = LayoutInflater.from(context).inflate(R.layout.product_buy_together_view,
                this, false)
        addView(layout)
    }

    /**
     * this.product is stored before any view callback runs, since setPosition, hideLoading and
     * others read it. When the check listener is attached for the first time, it is attached last,
     * so check changes made while binding are not reported.
     */
    fun bind(product: ProductDordeTroViewModel) {
        this.product = product
        presenter.view.bindProduct(product)

        if (product.selecteble) {
            presenter.view.hidePrice()
        } else {
            presenter.view.showUnselected()
        }

        // A single-attribute product is preselected at index 0 through showError.
        if (product.attributes.size == 1) {
            presenter.view.showError()
        }

        if (!product.isMainProduct) {
            presenter.view.showPrice()
        }

        dordeTroCheck.setOnCheckedChangeListener(checkChangeListener)
    }

    /**
     * Only a checked row of a product that is not the main one gets hidePrice.
     */
    fun updateCheckState() {
        if (!product.isMainProduct && dordeTroCheck.isChecked) {
            presenter.view.hidePrice()
        }
    }

    /**
     * Puts the row back to its default, checked state.
     */
    fun resetCheckState() {
        dordeTroCheck.isChecked = true
    }

    /**
     * Returns true when the row is checked and either nothing is chosen or the chosen attribute is
     * not flagged selected; for example, checked with selectedPosition equal to noSelection gives
     * true. A true result also calls showLoading, so querying it changes the view.
     */
    fun shouldShowLoading(): Boolean {
        val checked = dordeTroCheck.isChecked
        val currentProduct = product
        return (checked &&
                (presenter.selectedPosition == presenter.noSelection ||
                        !currentProduct.attributes[presenter.selectedPosition].selected)).apply {
            if (this) {
                presenter.view.showLoading()
            }
        }
    }

    /**
     * Prices start at index 0, and the rating bar is hidden only when the rating is exactly 0F.
     */
    override fun bindProduct(product: ProductDordeTroViewModel) {
        presenter.view.setPosition(DEFAULT_INDEX)

        if (product.ratting == 0F) {
            presenter.view.showSelected()
        } else {
            presenter.view.setRating(product.ratting)
        }

        dordeTroTitle.text = product.name
        imageUtils.loadImage(product.image, dordeTroImage, R.drawable.ic_placeholder_loading_img)

        attributeAdapter.attributes.clear()
        // toList gives the adapter its own list holding the same attribute objects, so selected
        // flags set through the adapter show up in product.attributes.
        attributeAdapter.attributes.addAll(product.attributes.toList())
        attributeAdapter.notifyDataSetChanged()

        dordeTroSizeLabel.setText(product.attributeTitle)

        with(dordeTroAttributeSize) {
            // A new horizontal layout manager is set on every bind.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = attributeAdapter
        }
    }

    override fun showSelected() {
        dordeTroRating.visibility = View.INVISIBLE
    }

    /**
     * Reports the attribute from attributeSelected, which may fall back to the first attribute.
     */
    override fun enableBuy() {
        selectedEnableCheckAction(ProductSelection.Selected(attributeSelected))
    }

    /**
     * Selects index 0 in the presenter and hides the alert icon.
     */
    override fun showError() {
        presenter.selectPosition(DEFAULT_INDEX)
        dordeTroAlertImage.hide()
    }

    override fun disableBuy() {
        dordeTroAlertImage.hide()
        dordeTroSizeLabel.setTextAppearance(R.style.DordeTroLabel)
    }

    /**
     * disableBuy undoes both changes made here.
     */
    override fun showLoading() {
        dordeTroAlertImage.show()
        dordeTroSizeLabel.setTextAppearance(R.style.DordeTroLabel_Error)
    }

    /**
     * A single attribute is flagged selected and preselected at index 0 before enableBuy, so that
     * attribute is the one reported.
     */
    override fun hideLoading() {
        if (product.attributes.size == 1) {
            product.attributes.first().selected = true
            presenter.view.showError()
        }

        presenter.view.enableBuy()
    }

    /**
     * This sets the new flag without clearing any earlier one. Checking an unchecked box fires the
     * check listener, which reports a Selected selection.
     */
    override fun setQuantity(position: Int) {
        dordeTroCheck.isChecked = true
        attributeAdapter.attributes[position].selected = true
        attributeAdapter.notifyItemChanged(position)
        presenter.view.setPosition(position)
    }

    /**
     * Runs only if this view was added as an observer of lifecycle; after it runs, taps and check
     * changes no longer reach the callers' actions.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unbind() {
        selectAttributeAction = NoOpAttributeAction
        selectedEnableCheckAction = NoOpEnableCheckAction
        lifecycle.removeObserver(this)
    }

    override fun setRating(rating: Float) {
        dordeTroRating.rating = rating
    }

    /**
     * The struck-through discount text appears only when priceDiscount is nonzero and differs from
     * priceFull. For example, a discount equal to the full price, or 0, leaves it invisible, while
     * the main price always shows priceFull.
     */
    override fun setPosition(position: Int) {
        val attribute = product.attributes[position]
        val newPrice = attribute.priceDiscount
        val originalPrice = attribute.priceFull
        val precoDiscount = newPrice != originalPrice
        when {
            newPrice != 0 && precoDiscount -> {
                dordeTroDiscount.show()
                dordeTroDiscount.text = newPrice.toPriceFormat(getLocale())
                dordeTroDiscount.setPaintFlags(dordeTroDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            }
            else -> {
                dordeTroDiscount.visibility = View.INVISIBLE
            }
        }

        dordeTroPrice.text = attribute.priceFull.toPriceFormat(getLocale())
    }

    override fun showPrice() {
        dordeTroImage.setOnClickListener(ClickDispatchListener(this, 14))
    }

    /**
     * Only stops the user from toggling the box; the checked state stays as it was.
     */
    override fun hidePrice() {
        dordeTroCheck.isEnabled = false
        dordeTroCheck.setStyle(getContext().getString(R.string.style_check_box))
    }

    override fun showUnselected() {
        dordeTroCheck.isEnabled = true
        dordeTroCheck.setStyle(getContext().getString(R.string.style_check_box_selected))
    }

    /**
     * The check listener calls this on uncheck; it reports DeselectedState and clears the
     * adapter's selection.
     */
    override fun showDiscount() {
        selectedEnableCheckAction(ProductSelection.DeselectedState)
        attributeAdapter.clearSelection()
    }

    /**
     * Setting checked fires the check listener only if the box was unchecked.
     */
    override fun hideDiscount() {
        dordeTroCheck.isChecked = true
    }

    /**
     * Moves the selected flag from oldPosition to newPosition and refreshes both rows; when the
     * two are equal, the flag ends up true. Both indices must be valid in the adapter's list.
     */
    override fun updateSize(newPosition: Int, oldPosition: Int) {
        dordeTroCheck.isChecked = true
        attributeAdapter.also {
            it.attributes[oldPosition].selected = false
            it.notifyItemChanged(oldPosition)
            it.attributes[newPosition].selected = true
            it.notifyItemChanged(newPosition)
        }

        presenter.view.setPosition(newPosition)
    }

    companion object {
        /**
         * Default attribute index used when binding and when preselecting.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Installed by unbind, so that callbacks fired after pause do nothing.
     */
    object NoOpEnableCheckAction : (ProductSelection) -> Unit {
        override fun invoke(selection: ProductSelection) = Unit
    }

    object NoOpAttributeAction : (AttributesViewModel) -> Unit {
        override fun invoke(attribute: AttributesViewModel) = Unit
    }

    /**
     * Reads module.product on each call, so it returns whatever product is bound at that moment,
     * and it throws if none has been bound yet.
     */
    class CodeProvider(private val module: ProductItemDordeTroViewModule) : () -> String {
        override fun invoke(): String = module.product.code
    }
}
