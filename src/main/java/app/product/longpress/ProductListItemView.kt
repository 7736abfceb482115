/*
 * Renders one product cell in a grid list by inflating a ProductItemGridBinding into this
 * ConstraintLayout and updating its child views through a set of callback overrides. Each callback
 * shows, hides or fills one group of child views, such as the price, installments, stamps, the
 * shipping banner or the check-it button. setProduct stores the click and analytics callbacks in
 * fields, hands the model to the presenter and fills the title, rating, image, long press and
 * sent-by label. bind then attaches click listeners to the image, the whole cell and the check-it
 * button.
 */
package app.product.longpress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import localization.LocaleProvider.getLocale
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import app.binding.ProductItemGridBinding
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.PaymentPromoLabelBuilder
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import com.zenmero.ads.ui.viewholder.LorneRelViewWrapper
import com.shoestock.R
import tracking.ProductTrackingInfo
import telvovio.ClickListener
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.utils.ImageUtils
import notificationapi.NotificationPresenter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import productlist.ProductItemPresenter
import java.util.Date
import java.util.Locale

/**
 * Grid cell for one product. It receives list callbacks through ProductListCallbacks and is bound
 * by LorneRelViewWrapper through bind(). setProduct must run before any click, because the click
 * handlers read the callbacks it stores.
 */
class ProductListItemView :
    ConstraintLayout,
    KoinComponent,
    ProductListCallbacks,
    LorneRelViewWrapper.Binder<ProductItemViewModel> {

    /**
     * Inflated with attachToRoot false, so nothing is attached until init adds the root exactly
     * once; LazyThreadSafetyMode.NONE skips locking, and the first access happens in init during
     * construction.
     */
    private val binding: ProductItemGridBinding by lazy(LazyThreadSafetyMode.NONE) {
        ProductItemGridBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Koin resolves the presenter lazily with this view as its parameter, so it is first created
     * when setProduct calls bindProduct.
     */
    private val presenter: ProductItemPresenter by inject { parametersOf(this) }
    /**
     * Assigned in setProduct and invoked by the listener that onItemAction installs; the safe call
     * makes a click before assignment do nothing.
     */
    internal var onFavoriteClick: ((productItemViewModel: ProductItemViewModel, position: Int) -> Unit)? =
        null
    /**
     * Stored by setProduct; trackProductSelection does not read this field and takes its own
     * callback argument instead.
     */
    internal var onProductSelected: ((
        origin: String?,
        analyticsInfo: ProductTrackingInfo?,
        analyticsTag: String?,
        productModel: ProductItemViewModel,
        page: Int,
        position: Int,
        now: Long
    ) -> Unit)? = null
    internal var analyticsInfo: ProductTrackingInfo? = null
    internal var analyticsTag: String? = null
    internal var origin: String? = null

    /**
     * Stays -1 until setProduct copies in the position argument.
     */
    var position = -1

    /**
     * These three are resolved lazily from the global Koin context, unlike the presenter, which is
     * scoped through KoinComponent.
     */
    private val tracking: NotificationPresenter by KoinJavaComponent.inject(NotificationPresenter::class.java)
    private val imageUtils: ImageUtils by KoinJavaComponent.inject(ImageUtils::class.java)
    private val toggleRepository: ToggleRepository by KoinJavaComponent.inject(ToggleRepository::class.java)

    constructor(context: Context) : super(context)

    init {
        addView(binding.root)
    }

    /**
     * Hides every stamp view and resets the sponsored label to empty text with the stamp_fake
     * background, undoing what onFilterSelected sets up.
     */
    override fun onClose() {
        with(binding) {
            gridTypeStampImageView.hide()
            lstGridDiscountStamp.hide()
            imgStampLstGrid.hide()
            lstGridStampNetsgo.hide()
            imgStampHighlightLstGrid.hide()
            lstGridSponsoredLabel.apply {
                visibility = View.GONE
                text = ""
                background = ContextCompat.getDrawable(context, R.drawable.stamp_fake)
            }
        }
    }

    /**
     * The sponsored label and the coupon stamp are never shown together: this method hides the
     * label, and onFilterSelected hides the stamp, so whichever runs last decides what the cell
     * shows.
     */
    override fun onSearchSubmitted(discount: String) {
        binding.lstGridSponsoredLabel.hide()
        binding.lstGridDiscountStamp.apply {
            bind(
                resources.getString(
                    R.string.list_sku_coupon, discount
                )
            )
            show()
        }
    }

    /**
     * Chooses the shipping text in priority order: non-empty shippingInfo first, then the
     * free-freight string if freeShippingEnable is set, otherwise the banner is hidden. For
     * example, a null shippingInfo with freeShippingEnable true shows the free-freight string.
     */
    override fun onProductLongPressed(productItemViewModel: ProductItemViewModel) {
        val shippingInfo = productItemViewModel.shippingInfo
        if (!shippingInfo.isNullOrEmpty()) {
            binding.lstGridPromotionShipping.text = productItemViewModel.shippingInfo
            binding.layoutGridPromotionShipping.show()
        } else {
            if (productItemViewModel.freeShippingEnable) {
                binding.lstGridPromotionShipping.text =
                    resources.getString(R.string.promotion_stamp_free_freight)
                binding.layoutGridPromotionShipping.show()
            } else {
                binding.layoutGridPromotionShipping.hide()
            }
        }
    }

    /**
     * Hides the strike-through price that showDiscountPrice makes visible.
     */
    override fun onScrollEnd() {
        binding.lstGridDiscount.visibility = View.GONE
    }

    /**
     * onRefresh and onShowLoading set the same start-at label to opposite states.
     */
    override fun onRefresh() {
        binding.lstGridStartAtLable.hide()
    }

    override fun onShowLoading() {
        binding.lstGridStartAtLable.show()
    }

    /**
     * Clears every price, promo, stamp and shipping view, then shows only the check-it-out button.
     * lstGridSponsoredLabel is hidden twice, which is harmless.
     */
    override fun onWishToggled() {
        binding.lstGridDiscount.hide()
        binding.lstGridDiscountStamp.hide()
        binding.lstGridInstallments.hide()
        binding.lstGridPaymentPromo.hide()
        binding.lstGridPrice.hide()
        binding.lstGridSponsoredLabel.hide()
        binding.lstGridStartAtLable.hide()
        binding.lstGridSponsoredLabel.hide()
        binding.imgStampLstGrid.hide()
        binding.lstGridProductDiscount.hide()
        binding.lstGridStampNetsgo.hide()
        binding.lstGridNetsgoIcon.hide()
        binding.imgStampHighlightLstGrid.hide()
        binding.layoutGridPromotionShipping.hide()
        // After everything above is cleared, the check-it button is the only price-area view left
        // visible.
        binding.lstButtonCellCheckIt.show()
    }

    /**
     * Sets the opposite visibility to onRetryClicked on the same button.
     */
    override fun onBuyClicked() {
        binding.lstButtonCellCheckIt.visibility = View.VISIBLE
    }

    override fun onRetryClicked() {
        binding.lstButtonCellCheckIt.visibility = View.GONE
    }

    /**
     * The installment amount is in cents and is formatted by toPriceFormat before it is placed in
     * the label next to the installment count.
     */
    override fun showInstallments(installment: InstallmentDomain) {
        binding.lstGridInstallments.show()
        binding.lstGridInstallments.text =
            context.getString(
                R.string.installments_label,
                installment.numberOfInstallments,
                installment.installmentAmountInCents.toPriceFormat()
            )
    }

    override fun showDiscountPrice(price: Int) {
        binding.lstGridDiscount.show()
        binding.lstGridDiscount.setStrikePrice(price)
    }

    override fun hideInstallments() {
        binding.lstGridInstallments.hide()
    }

    /**
     * Passes 0 as the third loadImage argument, where setProduct passes a placeholder drawable.
     */
    override fun onSortChanged(imageUrl: String) {
        binding.gridTypeStampImageView.show()
        imageUtils.loadImage(imageUrl, binding.gridTypeStampImageView, 0)
    }

    override fun onEmptyState() {
        binding.lstGridProductDiscount.hide()
    }

    override fun onPageChanged(discountValue: Int) {
        binding.lstGridProductDiscount.apply {
            text = context.getString(R.string.discount_badge_list, discountValue)
            show()
        }
    }

    /**
     * When the toggle is off, nothing is changed, so a highlight stamp shown earlier keeps its
     * visibility.
     */
    override fun onLinkClicked(imageUrl: String) {
        if (toggleRepository.productHighlightStamp()) {
            binding.imgStampHighlightLstGrid.apply {
                show()
                imageUtils.loadImage(imageUrl, this, 0)
            }
        }
    }

    /**
     * Unlike the two stamp methods that check a toggle, this one always shows the label and loads
     * the icon.
     */
    override fun onCategoryOpened(imageUrl: String) {
        with(binding) {
            lstGridStampNetsgo.show()
            lstGridNetsgoIcon.show()
            imageUtils.loadImage(imageUrl, lstGridNetsgoIcon, 0)
        }
    }

    override fun onFilterSelected(stampName: String) {

        binding.lstGridDiscountStamp.hide()
        binding.lstGridSponsoredLabel.apply {
            show()
            // Locale.ROOT keeps the uppercasing independent of the device locale, so a stamp name
            // such as "new" always becomes "NEW".
            text = stampName.uppercase(Locale.ROOT)
            background = ContextCompat.getDrawable(context, R.drawable.stamp)
        }

    }

    /**
     * Gated by a different toggle from onLinkClicked; when it is off, the stamp view is left as it
     * was.
     */
    override fun onMessageShown(imageUrl: String) {
        if (toggleRepository.productStamp()) {
            binding.imgStampLstGrid.apply {
                show()
                imageUtils.loadImage(imageUrl, this, 0)
            }
        }
    }

    /**
     * Replaces the favorite listener that setProduct installs. Whichever of the two runs last
     * decides whether a click calls onFavoriteClick with this position or selectedFavoriteAction
     * with the index.
     */
    override fun onItemAction(productItemViewModel: ProductItemViewModel, position: Int) {
        val favoriteButton = binding.lstGridFavorite
        favoriteButton.setWishIcon(productItemViewModel.favorite)

        if (productItemViewModel.favoriteEnable) {
            binding.lstGridFavorite.show()
        } else {
            binding.lstGridFavorite.hide()
        }

        binding.lstGridFavorite.setOnClickListener {
            onFavoriteClick?.invoke(productItemViewModel, position)
        }
    }

    override fun onPromoSelected(paymentPromoType: PaymentPromoType) {
        binding.lstGridPaymentPromo.text = PaymentPromoLabelBuilder.build(context, paymentPromoType)
        binding.lstGridPaymentPromo.show()
    }

    override fun onSizeSelected(price: Int) {
        // Formats the price with the locale from LocaleProvider rather than the default
        // toPriceFormat call used for installments.
        binding.lstGridPrice.text = price.toPriceFormat(getLocale())
        binding.lstGridPrice.show()
    }

    fun setProduct(
        productModel: ProductItemViewModel,
        selectedFavoriteAction: (
            productItemViewModel: ProductItemViewModel,
            position: Int
        ) -> Unit,
        index: Int,
        selectProductAnalyticsAction: (
            origin: String?,
            analyticsInfo: ProductTrackingInfo?,
            analyticsTag: String?,
            productModel: ProductItemViewModel,
            page: Int,
            position: Int,
            now: Long
        ) -> Unit,
        analyticsInfo: ProductTrackingInfo?,
        origin: String?,
        analyticsTag: String?,
        isRecommended: Boolean,
        position: Int,
        page: Int,
        onShowTordeRelDialog: (itemCloseness: ItemClosenessDomain) -> Unit
    ) {
        // These fields are written before presenter.bindProduct runs, so any callback the
        // presenter triggers during binding already sees the new values.
        onFavoriteClick = selectedFavoriteAction
        onProductSelected = selectProductAnalyticsAction
        this.analyticsInfo = analyticsInfo
        this.analyticsTag = analyticsTag
        this.position = position
        this.origin = origin
        presenter.bindProduct(productModel, page, index)

        binding.lstGridTitle.text = productModel.title
        val rating = productModel.rating
        binding.lstGridRating.rating = rating
        // A rating of 0 or below hides the stars; 4.5, for example, is shown.
        if (rating > 0F) {
            binding.lstGridRating.show()
        } else {
            binding.lstGridRating.hide()
        }
        // The placeholder drawable is displayed while the product image loads.
        imageUtils.loadImage(productModel.image, binding.lstGridImage, R.drawable.ic_brand_placeholder_background)

        binding.lstGridFavorite.setOnClickListener {
            selectedFavoriteAction(productModel, index)
        }

        imageUtils.loadImage(
            productModel.image,
            binding.lstGridImage,
            R.drawable.ic_brand_placeholder_background
        )

        // The tracking lambda reads sku.prices[0] and casts it to PriceDomain, so it requires at
        // least one price of that type; it stamps the event with the current wall-clock time.
        setupLongPress(
            context, imageUtils, binding.lstGridImage,
            productModel, onShowTordeRelDialog
        ) { sku, parent, productCart ->
            AnalyticsTracker.trackSkuEvent(
                sku, parent, productCart,
                (sku.prices[0] as PriceDomain).seller, context, Date().time
            )
        }

        // The sent-by label needs both an ad detail and the enabled toggle; if either is missing,
        // it is GONE.
        if (productModel.adDetail != null && toggleRepository.lorneRelSearchSponsoredLabel()) {
            binding.lstGridSentBy.visibility = View.VISIBLE
        } else {
            binding.lstGridSentBy.visibility = View.GONE
        }
    }

    /**
     * Passes index as the callback's position argument, ignores the stored fields and then pushes
     * the recommendation event, always in that order.
     */
    fun trackProductSelection(
        model: ProductItemViewModel,
        index: Int,
        analyticsInfo: ProductTrackingInfo?,
        page: Int,
        onProductSelected: (
            origin: String?,
            analyticsInfo: ProductTrackingInfo?,
            analyticsTag: String?,
            productModel: ProductItemViewModel,
            page: Int,
            position: Int,
            now: Long
        ) -> Unit,
        origin: String?,
        analyticsTag: String?,
        timeMillis: Long
    ) {
        onProductSelected.invoke(
            origin,
            analyticsInfo,
            analyticsTag,
            model,
            page,
            index,
            timeMillis
        )
        context.pushRecommendationEvent(model, tracking)
    }

    /**
     * Runs once per bind from LorneRelViewWrapper and replaces any listeners left from a previous
     * product on the same recycled view.
     */
    override fun bind(data: ProductItemViewModel, position: Int, onItemClick: (data: ProductItemViewModel) -> Unit) {
        val productItemViewModel = data
        with(binding) {
            lstGridImage.setOnClickListener(ProductAnalyticsClickListener(this@ProductListItemView, productItemViewModel, position, onItemClick))

            // Inside with(binding) this call resolves to the cell itself, so the listener covers
            // the whole item and not only the image.
            setOnClickListener(ProductItemClickListener(this@ProductListItemView, productItemViewModel, position, onItemClick, 0))

            lstButtonCellCheckIt.apply {
                // The button text and style are reapplied on every bind, so a recycled view never
                // keeps stale values.
                setText(context.getString(R.string.product_list_item_cell_check_it_out_button_text))
                setStyle(context.getString(R.string.style_product_item_cell_check_it_out_button_text))
                setOnClickListener(ClickListener(this@ProductListItemView, productItemViewModel, position, onItemClick, 2))
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
