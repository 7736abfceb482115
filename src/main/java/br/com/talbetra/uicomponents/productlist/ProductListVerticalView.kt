/*
 * Shows one product as a vertical list cell: the layout is inflated once, and a caller then
 * attaches a ProductListModel through bind and configures the cell inside a receiver lambda.
 * updateProductPrice and updateShippingLabel read the stored product and pass its fields into the
 * StampBlock and PriceBlock scopes, which set the text and visibility of the stamp and price
 * views. Child views are looked up lazily, so the inflate in init must run before any of them is
 * touched. Because product is lateinit, bind must run before either update method.
 */
package br.com.talbetra.uicomponents.productlist

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.ui.visibleOrGone
import br.com.talbetra.ui.custom.customview.NStyleButtonIcon
import br.com.talbetra.ui.custom.customview.NStyleOverflowMenuButton
import br.com.talbetra.ui.custom.customview.NStyleRatingBar
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.stamp.SkuCouponStamp
import view.clicklistener.CommunicationClickListener

class ProductListVerticalView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Injected lazily through Koin; read only by the product stamp and highlight stamp rules.
     */
    private val toggleRepository: ToggleRepository by org.koin.java.KoinJavaComponent.inject(ToggleRepository::class.java)
    /**
     * Set only by bind; the update methods read it, and they throw
     * UninitializedPropertyAccessException if it has not been set yet.
     */
    lateinit var product: ProductListModel

    /**
     * Each lookup resolves on first access, which comes after init has inflated the layout into
     * this view.
     */
    private val lstDiscount by lazy { findViewById<TextView>(R.id.lst_discount) }
    private val lstImage by lazy { findViewById<ImageView>(R.id.lst_image) }
    private val lstItemFavorite by lazy { findViewById<ImageView>(R.id.lst_item_favorite) }
    private val lstItemTitle by lazy { findViewById<TextView>(R.id.lst_item_title) }
    private val lstPrice by lazy { findViewById<TextView>(R.id.lst_price) }
    private val layoutPromotionFreeShipping by lazy { findViewById<ConstraintLayout>(R.id.layout_promotion_shipping) }
    private val lstPromotionFreeShipping by lazy { findViewById<TextView>(R.id.lst_promotion_free_shipping) }
    private val lstRatingBar by lazy { findViewById<NStyleRatingBar>(R.id.lst_rating_bar) }
    private val lstSkuCoupon by lazy { findViewById<SkuCouponStamp>(R.id.lst_sku_coupon) }
    private val lstStamp by lazy { findViewById<TextView>(R.id.lst_stamp) }
    private val moreOptionsButtonOverflow by lazy { findViewById<NStyleOverflowMenuButton>(R.id.more_options_button_overflow) }
    private val startingAtLabel by lazy { findViewById<TextView>(R.id.starting_at_label) }
    private val typeStampImageView by lazy { findViewById<ImageView>(R.id.type_stamp_imageView) }
    private val imageStampLst by lazy { findViewById<ImageView>(R.id.img_stamp_lst) }
    private val imageStampHighlightLst by lazy { findViewById<ImageView>(R.id.img_stamp_highlight) }
    private val discountBadge by lazy { findViewById<NStyleTextView>(R.id.lst_product_discount) }
    private val netsGoContainer by lazy { findViewById<ConstraintLayout>(R.id.lst_stamp_netsgo) }
    private val netsGoIcon by lazy { findViewById<ImageView>(R.id.lst_netsgo_icon) }
    private val btnCellCheckItOut by lazy { findViewById<NStyleButtonIcon>(R.id.lst_button_cell_check_it_out) }

    init {
        inflate(context, R.layout.product_list_item_vertical, this)
        // The strike-through flag is added once here, so whatever text PriceBlock puts in
        // lstDiscount is always drawn crossed out.
        lstDiscount.paintFlags = lstDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The overflow menu starts hidden, and nothing in this class shows it again.
        moreOptionsButtonOverflow.hide()
    }

    /**
     * The product is stored before action runs, so update calls made inside the lambda, with this
     * view as receiver, can read it; returning this allows chaining.
     */
    fun bind(product: ProductListModel, action: ProductListVerticalView.() -> Unit): ProductListVerticalView {
        this.product = product
        action()
        return this
    }

    fun isFavorite(isFavorite: Boolean) {
        lstItemFavorite.setImageResource(
                if (isFavorite) R.drawable.ic_wish_on else R.drawable.ic_wish_off
        )
    }

    fun isFreeShipping(isFreeShipping: Boolean) {
        layoutPromotionFreeShipping.visibility = if (isFreeShipping) VISIBLE else GONE
    }

    fun setImage(imageUrl: String) {
        ImageUtils.loadImageInto(imageUrl, lstImage, R.drawable.ic_brand_placeholder_background)
    }

    fun setTitle(title: String) {
        lstItemTitle.text = title
    }

    /**
     * The value is always passed to the bar, but a rating of zero or below hides it, so unrated
     * products show no stars.
     */
    fun setRating(rating: Float) {
        lstRatingBar.setRating(rating)
        if (rating > .0f) {
            lstRatingBar.show()
        } else {
            lstRatingBar.hide()
        }
    }

    /**
     * For example, 15 shows the badge with discount_badge_list formatted with 15; zero or a
     * negative value hides the badge and clears its text.
     */
    fun setDiscountBadge(discountPercentage: Int) {
        if (discountPercentage > 0) {
            discountBadge.visibility = VISIBLE
            discountBadge.text = context.getString(R.string.discount_badge_list, discountPercentage)
        } else {
            discountBadge.visibility = GONE
            discountBadge.text = ""
        }
    }

    /**
     * The listener is set on the heart icon only, not on the whole cell.
     */
    fun setOnWishClick(productListModel: ProductListModel, action: (isFavorite: Boolean) -> Unit) {
        lstItemFavorite.setOnClickListener(ProductListClickListener(productListModel, this, action, 0))
    }

    fun setOnClick(action: () -> Unit) {
        setOnClickListener(CommunicationClickListener(action, 3))
    }

    /**
     * The check-it-out button is hidden on every call; the stamps are set first, then the prices.
     */
    fun updateProductPrice() {
        btnCellCheckItOut.hide()
        product.run {
            seasonalStamp(seasonalStampUrl)
            stamp {
                // A non-interactive promotion becomes a plain text stamp and an interactive one
                // becomes a coupon stamp; each helper hides the other view, so only one of them
                // shows.
                if (!promotionalStamp.interactive) {
                    commonStamp(promotionalStamp.label)
                } else {
                    // Qualified so the string is taken from the view's resources inside the nested
                    // product and StampBlock receivers.
                    val couponMessage = this@ProductListVerticalView.resources.getString(
                            R.string.list_sku_coupon,
                            promotionalStamp.label
                    )
                    skuCouponStamp(couponMessage)
                }

                productStamp(productStamp)
                logisticStamp(logisticStamp)
                productHighlightStamp(productStampHighlight)
            }

            price {
                // The order decides the case: any positive startingPrice wins. With startingPrice
                // 0, priceFull 10000 and discountPrice 8000, withDiscount runs. If priceFull
                // equals discountPrice, fixedPrice runs.
                when {
                    startingPrice > 0 -> {
                        startingFrom(startingPrice)
                    }
                    priceFull > discountPrice -> {
                        withDiscount(discountPrice, priceFull)
                    }
                    else -> {
                        fixedPrice(discountPrice)
                    }
                }

                // The badge is set whichever price branch was taken.
                setDiscountBadge(discountPercent)
            }
        }
    }

    /**
     * The branches below set the final visibility: a non-empty shippingInfo text comes first, then
     * the generic free-freight string when free shipping is enabled, and otherwise the row is
     * hidden.
     */
    fun updateShippingLabel() {
        product.run {
            isFreeShipping(freeShippingEnable)
            if (!this.shippingInfo.isNullOrEmpty()) {
                lstPromotionFreeShipping.text = this.shippingInfo
                layoutPromotionFreeShipping.show()
            } else if (freeShippingEnable) {
                lstPromotionFreeShipping.text = resources.getString(R.string.promotion_stamp_free_freight)
                layoutPromotionFreeShipping.show()
            } else {
                layoutPromotionFreeShipping.hide()
            }
        }
    }

    /**
     * A blank URL, including one made only of whitespace, hides the stamp view; otherwise the
     * image loads with 0 as the placeholder argument.
     */
    fun seasonalStamp(imageUrl: String) {
        when {
            !imageUrl.isBlank() -> {
                typeStampImageView.show()
                ImageUtils.loadImageInto(imageUrl, typeStampImageView, 0)
            }
            else -> typeStampImageView.hide()
        }
    }

    /**
     * A new StampBlock is built for each call; as an inner class it works directly on this view's
     * child views.
     */
    fun stamp(actStamp: StampBlock.() -> Unit) {
        return StampBlock().run(actStamp)
    }

    fun price(actPrice: PriceBlock.() -> Unit) {
        return PriceBlock().run(actPrice)
    }

    inner class StampBlock {

        /**
         * A blank text hides the stamp; the background drawable is set again on every call.
         */
        fun commonStamp(text: String) {
            lstSkuCoupon.hide()
            lstStamp.text = text
            lstStamp.visibleOrGone(text.isBlank().not())
            lstStamp.background = context.getDrawable(R.drawable.stamp)
        }

        fun skuCouponStamp(couponText: String) {
            lstStamp.hide()
            lstSkuCoupon.show()
            lstSkuCoupon.setDiscountValue(couponText)
        }

        /**
         * The stamp shows only when the toggle is on, the URL is not blank and isVisible is true;
         * in every other case it is hidden, so a stamp from an earlier bind does not stay on
         * screen.
         */
        fun productStamp(stampProduct: StampProduct) {
            when {
                toggleRepository.productStamp() && !stampProduct.imgUrl.isBlank() && stampProduct.isVisible -> {
                    ImageUtils.loadImageInto(stampProduct.imgUrl, imageStampLst)
                    imageStampLst.show()
                }
                else -> imageStampLst.hide()
            }
        }

        /**
         * Unlike the product stamps, this one is not gated by the toggle, only by a non-blank URL
         * and isVisible.
         */
        fun logisticStamp(stampLogistic: LogisticStamp) {
            when {
                stampLogistic.imgUrl.isBlank() || !stampLogistic.isVisible -> netsGoContainer.hide()
                else -> {
                    ImageUtils.loadImageInto(stampLogistic.imgUrl, netsGoIcon)
                    netsGoContainer.show()
                }
            }
        }

        fun productHighlightStamp(stampProductHighlight: StampProductHighlight) {
            when {
                toggleRepository.productStamp() && !stampProductHighlight.imgUrl.isBlank() && stampProductHighlight.isVisible -> {
                    ImageUtils.loadImageInto(stampProductHighlight.imgUrl, imageStampHighlightLst)
                    imageStampHighlightLst.show()
                }
                else -> imageStampHighlightLst.hide()
            }
        }
    }

    inner class PriceBlock {

        /**
         * This shows the "starting at" label and hides the struck-through price; the other two
         * price methods hide the label again.
         */
        fun startingFrom(startingPrice: Int) {
            startingAtLabel.show()
            lstPrice.text = startingPrice.toPriceFormat()
            lstPrice.show()
            lstDiscount.visibility = GONE
        }

        fun fixedPrice(discountPrice: Int) {
            lstDiscount.hide()
            startingAtLabel.hide()
            lstPrice.text = discountPrice.toPriceFormat()
            lstPrice.show()
        }

        /**
         * lstDiscount carries the full price, drawn struck through because of the flag set in
         * init, next to the lower discounted price.
         */
        fun withDiscount(discountPrice: Int, fullPrice: Int) {
            lstDiscount.show()
            startingAtLabel.hide()
            lstPrice.text = discountPrice.toPriceFormat()
            lstPrice.show()
            lstDiscount.text = fullPrice.toPriceFormat()
        }

    }
}
