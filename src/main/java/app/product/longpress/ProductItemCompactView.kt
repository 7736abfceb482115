/*
 * Renders one product as a compact vertical card. The constructor inflates the layout, and
 * bindProduct then fills the title, prices, payment promo, installments, stamp and image from a
 * ProductItemViewModel. bindProduct also stores the selection callback, tracking target, labels
 * and position in internal fields. bind, the adapter-facing method, only installs a click listener
 * that reports the bound item and never fills any views, so bindProduct must also run for content
 * to appear. Child views are looked up lazily, so they resolve only after init has inflated the
 * layout.
 */
package app.product.longpress

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import localization.LocaleProvider.getLocale
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCaseImpl
import br.com.talbetra.feature_payment_promo.usecase.PaymentPromoLabelBuilder
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.ui.show
import com.zenmero.ads.ui.viewholder.LorneRelViewWrapper
import com.shoestock.R
import tracking.ProductTrackingInfo
import talbetra.com.napps.utils.ImageUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

class ProductItemCompactView(context: Context) : ConstraintLayout(context, null, 0), KoinComponent, LorneRelViewWrapper.Binder<ProductItemViewModel> {
    internal var actionSelectProduct: ((String, ProductTrackingInfo?, String, ProductItemViewModel, Int, Int, Long) -> Unit)? = null
    internal var analyticsTarget: ProductTrackingInfo? = null
    internal var paymentLabel: String? = null
    /**
     * Stays -1 until bindProduct supplies a position.
     */
    internal var position: Int = -1
    internal var productName: String? = null
    /**
     * Resolved from Koin on first access, with synchronized lazy initialization.
     */
    private val imageUtils: ImageUtils by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * Built directly rather than injected, so each card holds its own instance.
     */
    private val paymentPromoUseCase = GetPaymentPromoTypeUseCaseImpl()
    /**
     * Each lookup runs on first access, after init has inflated the layout; a missing id would
     * fail on the non-null assignment.
     */
    private val imgStampLstCompactVertical: ImageView by lazy { findViewById<ImageView>(R.id.img_stamp_lst_compact) }
    private val lstCompactInstallments: TextView by lazy { findViewById<TextView>(R.id.lst_compact_installments) }
    private val lstCompactPaymentPromo: TextView by lazy { findViewById<TextView>(R.id.lst_compact_payment_promo) }
    private val lstCompactVerticalDiscount: TextView by lazy { findViewById<TextView>(R.id.lst_compact_vertical_discount) }
    private val lstCompactVerticalImage: ImageView by lazy { findViewById<ImageView>(R.id.lst_compact_vertical_image) }
    private val lstCompactVerticalPrice: TextView by lazy { findViewById<TextView>(R.id.lst_compact_vertical_price) }
    private val lstCompactVerticalTitle: TextView by lazy { findViewById<TextView>(R.id.lst_compact_vertical_title) }
    /**
     * Resolved lazily through the global Koin component rather than this class's KoinComponent
     * scope.
     */
    private val toggleRepository: ToggleRepository by KoinJavaComponent.inject<ToggleRepository>(ToggleRepository::class.java)

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }

    /**
     * Uses only the first stamp whose type is "PRODUCT". It is shown only when the feature toggle
     * is on, the stamp is visible and its URL is non-blank; any other case sets GONE so the slot
     * takes no space.
     */
    private fun setupProductStamp(productItemViewModel: ProductItemViewModel) {
        val stamp = productItemViewModel.stamps.firstOrNull { it.type == "PRODUCT" }

        if (toggleRepository.productStamp() && stamp != null && stamp.visible && stamp.imageUrl.isNotBlank()) {
            imgStampLstCompactVertical.visibility = View.VISIBLE
            imageUtils.loadImage(stamp.imageUrl, imgStampLstCompactVertical, 0)
        } else {
            imgStampLstCompactVertical.visibility = View.GONE
        }
    }

    /**
     * Every section sets visibility in both its show and hide branches, so a recycled card never
     * keeps the previous product's state.
     */
    fun bindProduct(productItemViewModel: ProductItemViewModel, actionSelectProduct: (String, ProductTrackingInfo?, String, ProductItemViewModel, Int, Int, Long) -> Unit, analyticsTarget: ProductTrackingInfo?, productName: String?, paymentLabel: String?, position: Int) {
        this.actionSelectProduct = actionSelectProduct
        this.analyticsTarget = analyticsTarget
        this.paymentLabel = paymentLabel
        this.position = position
        this.productName = productName

        setupProductStamp(productItemViewModel)
        lstCompactVerticalTitle.text = productItemViewModel.title
        // The struck-through list price appears only for a real discount. For example,
        // discountPrice 0, or discountPrice equal to listPrice 9990, hides it; INVISIBLE keeps its
        // space so the layout does not shift.
        productItemViewModel.discountPrice.let { discount ->
            if (discount == 0 || discount == productItemViewModel.listPrice) {
                lstCompactVerticalDiscount.visibility = View.INVISIBLE
                return@let
            }
            lstCompactVerticalDiscount.show()
            lstCompactVerticalDiscount.text = productItemViewModel.listPrice.toPriceFormat(getLocale())
            // The flag is added with OR so that the other paint flags already set are preserved.
            lstCompactVerticalDiscount.paintFlags = lstCompactVerticalDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        lstCompactVerticalPrice.text = productItemViewModel.salePrice.toPriceFormat(getLocale())
        val textView = lstCompactPaymentPromo
        // The promo type is derived from the payment method, its installment and discountPrice.
        // The label text is always replaced, and its visibility is never changed here.
        val formatPromoDiscountView = paymentPromoUseCase.execute(PaymentPromoInfo(productItemViewModel.paymentMethod, productItemViewModel.paymentMethodInstallment, productItemViewModel.discountPrice));
        textView.text = PaymentPromoLabelBuilder.build(lstCompactPaymentPromo.context, formatPromoDiscountView)
        // The label appears only for more than one installment. For example, 1 hides it, while 3
        // formats the count 3 with the per-installment amount in cents.
        productItemViewModel.installments.let { installments ->
            if (installments.numberOfInstallments <= 1) {
                lstCompactInstallments.visibility = View.INVISIBLE
                return@let
            }
            lstCompactInstallments.show()
            this.lstCompactInstallments.text = lstCompactInstallments.context.getString(
                R.string.installments_label,
                installments.numberOfInstallments,
                installments.installmentAmountInCents.toPriceFormat()
            )
        }
        // Shows the placeholder drawable until the product image loads.
        imageUtils.loadImage(productItemViewModel.image, lstCompactVerticalImage, R.drawable.ic_brand_placeholder_background)
    }

    /**
     * The lambda captures data, so a click reports the item bound at that moment; position is not
     * used.
     */
    override fun bind(data: ProductItemViewModel, position: Int, onItemClick: (ProductItemViewModel) -> Unit) {
        this.setOnClickListener { onItemClick(data)  }
    }

    /**
     * Attaches the layout under this view so that the lazy findViewById lookups can find its
     * children.
     */
    init {
        ViewGroup.inflate(context, R.layout.module_product_item_compact_vertical, this)
    }
}
