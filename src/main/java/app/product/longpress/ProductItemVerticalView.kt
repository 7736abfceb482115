/*
 * Renders one product cell in a vertical list and keeps its widgets in step with a presenter and a
 * set of callbacks. bindProduct stores the click and analytics callbacks and the tracking fields,
 * hands the model to ProductItemPresenter, and fills the title, rating, image, favorite icon, long
 * press and sponsored label. The presenter is injected with this view as its parameter, and the
 * ProductListCallbacks overrides below it only show, hide or fill individual binding widgets.
 * bind, from LorneRelViewWrapper.Binder, sets the click listeners for the whole cell, the image
 * and the button. Image loading, feature toggles and recommendation events come from Koin-injected
 * ImageUtils, ToggleRepository and NotificationPresenter.
 */
package app.product.longpress

import android.content.Context
import android.view.LayoutInflater

import localization.LocaleProvider.getLocale
import androidx.constraintlayout.widget.ConstraintLayout

import analytics.AnalyticsTracker

import app.binding.VerticalProductItemBinding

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

import telvovio.ClickListener
import departments.ProductClickListener

import java.util.Date

import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.utils.ImageUtils

import notificationapi.NotificationPresenter

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

import productlist.ProductItemPresenter

import tracking.ProductTrackingInfo

internal class ProductItemVerticalView(
    context: Context
) : ConstraintLayout(context), ProductListCallbacks,
    KoinComponent, LorneRelViewWrapper.Binder<ProductItemViewModel> {

    // region injections & properties
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflated with attachToRoot false so that init can add the root itself. NONE skips lazy
        // synchronization, so the binding must only be touched from one thread.
        VerticalProductItemBinding.inflate(LayoutInflater.from(context), this, false)
    }
    private val imageUtils: ImageUtils by KoinJavaComponent.inject(ImageUtils::class.java)
    /**
     * Passes this view as the Koin definition parameter for the presenter.
     */
    private val presenter: ProductItemPresenter by inject {
        parametersOf(this)
    }
    private val toggleRepository: ToggleRepository by KoinJavaComponent.inject(ToggleRepository::class.java)
    private val tracking: NotificationPresenter by KoinJavaComponent.inject(NotificationPresenter::class.java)

    /**
     * Favorite callback taking the model and the index; bindProduct assigns it on every bind.
     */
    internal var onFavoriteClick:
            ((ProductItemViewModel, Int) -> Unit)? = null
    /**
     * Selection analytics callback with the same seven-argument shape that trackSelection takes as
     * trackAction.
     */
    internal var onProductSelected: ((
        listName: String,
        actionBarSource: ProductTrackingInfo?,
        sourceTag: String?,
        product: ProductItemViewModel,
        cellIndex: Int,
        absoluteIndex: Int,
        sdkLateTime: Long

    ) -> Unit)? = null
    internal var listName: String? = null
    internal var source: ProductTrackingInfo? = null
    internal var sourceTag: String? = null
    private var isSponsored = false
    /**
     * Stays at -1 until bindProduct assigns a position.
     */
    internal var position = -1

    init {
        // Reading binding here triggers the lazy inflation, so the layout exists before any bind
        // call.
        addView(binding.root)
    }
    // endregion
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returns this so that callers can chain. The model reaches the presenter before the static
     * fields are filled.
     */
    fun bindProduct(
        productItemViewModel: ProductItemViewModel,
        selectedFavoriteAction: ((ProductItemViewModel, Int) -> Unit),
        index: Int,
        selectProductAnalyticsAction: ((
            listName: String,
            actionBarSource: ProductTrackingInfo?,
            sourceTag: String?,
            product: ProductItemViewModel,
            cellIndex: Int,
            absoluteIndex: Int,
            sdkLateTime: Long

        ) -> Unit),
        source: ProductTrackingInfo? = null,
        listName: String? = null,
        sourceTag: String? = null,
        position: Int,
        cellIndex: Int,
        onShowTordeRelDialog: (itemCloseness: ItemClosenessDomain) -> Unit,
    ): ProductItemVerticalView {

        onFavoriteClick = selectedFavoriteAction
        onProductSelected = selectProductAnalyticsAction
        this.source = source
        this.sourceTag = sourceTag
        this.isSponsored = isSponsored
        this.position = position
        this.listName = listName
        presenter.bindProduct(productItemViewModel, cellIndex, index)
        with(binding) {
            title.text = productItemViewModel.title
            favorite.setWishIcon(productItemViewModel.favorite)
            ratingBar.rating = productItemViewModel.rating
            // The rating bar is shown only for a strictly positive rating. For example, 0f or a
            // negative value hides it.
            if (0f < productItemViewModel.rating) {
                ratingBar.show()
            } else {
                ratingBar.hide()
            }

            // Passes a placeholder drawable along with the image URL and the target view.
            imageUtils.loadImage(
                productItemViewModel.image,
                productImage,
                R.drawable.ic_brand_placeholder_background
            )
            favorite.show()
            favorite.setOnClickListener(
                FavoriteClickListener(productItemViewModel, this, selectedFavoriteAction, index, 2)
            )

            // Passes onDestinationPressed as a function reference, so the analytics for the
            // long-press flow go through that method.
            setupLongPress(
                context,
                imageUtils,
                productImage,
                productItemViewModel,
                onShowTordeRelDialog,
                ::onDestinationPressed
            )

            sponsoredLabel.apply {
                // The label shows only when both the toggle is on and adDetail is non-null. With
                // the toggle on but a null adDetail, the label is GONE.
                if (!toggleRepository.lorneRelSearchSponsoredLabel() || productItemViewModel.adDetail == null) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }
        }

        return this
    }

    /**
     * Forwards its arguments to trackAction, with position used as absoluteIndex and start as
     * sdkLateTime, and then pushes a recommendation event through the injected
     * NotificationPresenter.
     */
    fun trackSelection(
        model: ProductItemViewModel,
        position: Int,
        source: ProductTrackingInfo?,
        cellIndex: Int,
        trackAction: ((
            listName: String,
            actionBarSource: ProductTrackingInfo?,
            sourceTag: String?,
            product: ProductItemViewModel,
            cellIndex: Int,
            absoluteIndex: Int,
            sdkLateTime: Long
        ) -> Unit),
        listName: String,
        sourceTag: String?,
        start: Long,
    ) {
        trackAction(
            listName,
            source,
            sourceTag,
            model,
            cellIndex,
            position,
            start
        )
        context.pushRecommendationEvent(model, tracking)
    }

    private fun onDestinationPressed(
        sku: SkuDomain,
        parent: ParentDomain,
        productDomain: ProductDomain
    ) {
        // Uses the seller of the first price, so an empty prices list throws
        // IndexOutOfBoundsException. The timestamp is the current time in milliseconds.
        AnalyticsTracker.track(
            sku,
            parent,
            productDomain,
            sku.prices[0].seller,
            context,
            Date().time
        )
    }

    override fun bind(
        data: ProductItemViewModel,
        position: Int,
        onItemClick: (ProductItemViewModel) -> Unit
    ) {

        val it = data
        // The whole cell gets a click listener that forwards to onItemClick. The product image
        // gets its own listener, which does not receive onItemClick.
        setOnClickListener(ProductItemClickListener(this, it, position, onItemClick, 1))
        with(binding) {
            productImage.setOnClickListener(ProductClickListener(this@ProductItemVerticalView, it, position))
            // The button text and style both come from string resources, so the look of the button
            // can change without touching this code.
            button.setText(context.getString(R.string.product_list_item_cell_check_it_out_button_text))
            button.setStyle(context.getString(R.string.style_product_item_cell_check_it_out_button_text))
            button.setOnClickListener(ClickListener(this@ProductItemVerticalView, it, position, onItemClick, 3))
        }
    }

    override fun onSizeSelected(text: Int) {
        val price = binding.price
        // Formats the integer as a price in the current locale before showing it.
        price.text = text.toPriceFormat(getLocale())
        price.show()
    }

    override fun onScrollEnd() {
        binding.discountPrice.visibility = GONE
    }

    override fun onBuyClicked() {
        binding.button.show()
    }

    override fun onRetryClicked() {
        binding.button.hide()
    }

    /**
     * Rebinds the favorite icon, using a different listener type from the FavoriteClickListener
     * set in bindProduct.
     */
    override fun onItemAction(productItemViewModel: ProductItemViewModel, position: Int) {
        val favorite = binding.favorite
        favorite.setWishIcon(productItemViewModel.favorite)
        favorite.show()
        favorite.setOnClickListener(
            ProductItemClickListener(productItemViewModel, favorite, this, position)
        )
    }

    override fun onLinkClicked(imageUrl: String) {
        // The highlight stamp is shown only when the toggle is on. Otherwise its visibility is
        // left as it was.
        if (toggleRepository.productHighlightStamp()) {
            binding.highlightStamp.show()
            imageUtils.loadImage(imageUrl, binding.highlightStamp, 0)
        }
    }

    override fun onFilterSelected(stampName: String) {
        with(binding.stampLabel) {
            // The text stamp and the coupon stamp are kept mutually exclusive; onSearchSubmitted
            // does the reverse.
            binding.discountCouponStamp.hide()
            show()
            // uppercase() without arguments uses the invariant locale rules.
            text = stampName.uppercase()
            background = context.getDrawable(R.drawable.stamp)
        }
    }

    override fun onPromoSelected(paymentPromoType: PaymentPromoType) {
        binding.paymentPromo.text =
            PaymentPromoLabelBuilder.build(context, paymentPromoType)
        binding.paymentPromo.show()
    }

    override fun onCategoryOpened(imageUrl: String) {
        with(binding) {
            typeStampContainer.show()
            typeStampImage.show()
            typeStampImage
                .let {
                    imageUtils.loadImage(imageUrl, it, 0)
                }
        }
    }

    override fun onMessageShown(imageUrl: String) {
        // The stamp image is shown only when the productStamp toggle is on.
        if (toggleRepository.productStamp()) {
            binding.stampImage.show()
            imageUtils.loadImage(imageUrl, binding.stampImage, 0)
        }
    }

    override fun onEmptyState() {
        binding.discountBadge.hide()
    }

    override fun onPageChanged(percentOffText: Int) {
        // The percentage goes into the discount_badge_list format string. For example, 30 fills
        // its placeholder with 30.
        binding.discountBadge.text = context.getString(R.string.discount_badge_list, percentOffText)
        binding.discountBadge.show()
    }

    override fun onSearchSubmitted(discount: String) {
        with(binding) {
            stampLabel.hide()
            discountCouponStamp
                .apply {
                    // The coupon text is built from the list_sku_coupon format string with the
                    // discount string inserted.
                    bind(resources.getString(R.string.list_sku_coupon, discount))
                    show()
                }
        }
    }

    /**
     * Hides every presenter-driven widget and shows only the button, so a reused cell starts
     * without leftover prices or stamps.
     */
    override fun onWishToggled() {
        with(binding) {
            discountPrice.hide()
            discountCouponStamp.hide()
            installments.hide()
            paymentPromo.hide()
            price.hide()
            stampLabel.hide()
            loadingView.hide()
            stampBadge.hide()
            stampImage.hide()
            discountBadge.hide()
            typeStampContainer.hide()
            typeStampImage.hide()
            highlightStamp.hide()
            button.show()
        }
    }

    override fun onSortChanged(imageUrl: String) {
        with(binding)
        {
            stampBadge.show()
            imageUtils.loadImage(imageUrl, stampBadge, 0)
        }
    }

    override fun onRefresh() {
        binding.loadingView.hide()
    }

    override fun onClose() {
        with(binding) {
            stampBadge.hide()
            discountCouponStamp.hide()
            stampImage.hide()
            typeStampContainer.hide()
            highlightStamp.hide()
            // Besides hiding the label, clears its text and swaps in the stamp_fake background, so
            // a later onFilterSelected must set both again.
            stampLabel.apply {
                visibility = GONE
                text = ""
                background = context.getDrawable(R.drawable.stamp_fake)
            }
        }
    }

    override fun showInstallments(installment: InstallmentDomain) {
        binding.installments.show()
        // Formats the installment count and the per-installment amount in cents into
        // installments_label, using the context of the view itself.
        binding.installments.text =
            binding.installments.context.getString(
                R.string.installments_label,
                installment.numberOfInstallments,
                installment.installmentAmountInCents.toPriceFormat()
            )
    }

    override fun onShowLoading() {
        binding.loadingView.show()
    }

    override fun showDiscountPrice(discountPrice: Int) {
        binding.discountPrice.show()
        // The strike price is drawn by the view from an integer amount.
        binding.discountPrice.setStrikePrice(discountPrice)
    }

    override fun onProductLongPressed(productItemViewModel: ProductItemViewModel) {
        with(binding) {
            // The container is visible when either source of shipping text applies. A non-empty
            // shippingInfo wins over free shipping, so when both hold, the custom text is shown.
            // When neither holds, the old shippingText is left in place, but the container is
            // hidden.
            val isLanleRoShown =
                !productItemViewModel.shippingInfo.isNullOrEmpty() || productItemViewModel.freeShippingEnable

            when {
                !productItemViewModel.shippingInfo.isNullOrEmpty() -> productItemViewModel.shippingInfo.apply {
                    shippingText.text = this
                }

                productItemViewModel.freeShippingEnable -> {
                    shippingText.text = resources.getString(R.string.promotion_stamp_free_freight)
                }

                else -> {
                    //do nothing
                }
            }
            promotionShipping.setShownOrGone(isLanleRoShown)
        }
    }

    override fun hideInstallments() {
        binding.installments.hide()
    }
}
