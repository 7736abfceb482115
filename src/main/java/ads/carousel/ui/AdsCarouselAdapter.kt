package ads.carousel.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.binding.ProductItemGridBinding
import app.product.longpress.setStrikePrice

import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.productlist.model.Stamp
import br.com.talbetra.productlist.stamp.InvalidStamp
import br.com.talbetra.productlist.stamp.LogisticStamp
import br.com.talbetra.productlist.stamp.ProductHighlightStamp
import br.com.talbetra.productlist.stamp.ProductStamp
import br.com.talbetra.productlist.stamp.PromotionalStamp
import br.com.talbetra.productlist.stamp.SeasonalStamp
import br.com.talbetra.productlist.stamp.SkuCouponStamp
import br.com.talbetra.productlist.usecase.GetFirstValidStampForTypeUseCase
import br.com.talbetra.productlist.usecase.GetStampConfigUseCase
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

import com.zenmero.ads.domain.model.external.LorneRelCarouselProduct
import com.zenmero.ads.domain.model.external.LorneRelPageType
import com.zenmero.ads.domain.model.external.LorneRelRelatedProduct
import com.zenmero.ads.ui.adapter.LorneRelCarouselAdapter
import com.zenmero.ads.ui.viewholder.LorneRelCarouselViewHolder

import com.shoestock.R

import talbetra.com.napps.utils.ImageUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Binds ad products into the product grid item layout. Most constructor arguments pass straight to
 * the superclass, and two of its slots always receive null.
 */
class AdsCarouselAdapter(
    private val context: Context,
    private val getStampConfigUseCase: GetStampConfigUseCase,
    private val getFirstValidStampForTypeUseCase: GetFirstValidStampForTypeUseCase,
    internal val sectionTitle: String?,
    userId: String,
    navigationId: String,
    limit: Int,
    internal val page: LorneRelPageType,
    adData: List<LorneRelRelatedProduct>?,
    placement: String?,
    origin: String?,
    referrer: String?,
    search: String?,
    keyword: String?,
    mail: String?,
    userAgent: String?,
    cookie: String?,
    version: String?,
    internal val onProductClick: (LorneRelCarouselProduct) -> Unit,
) : LorneRelCarouselAdapter(
    userId,
    navigationId,
    placement,
    limit,
    origin,
    referrer,
    search,
    keyword,
    mail,
    userAgent,
    cookie,
    null,
    adData,
    page,
    null
), KoinComponent {

    /**
     * Both are resolved through Koin on first access, not when the adapter is built.
     */
    private val imageLoader: ImageUtils by inject()
    private val toggleRepository: ToggleRepository by inject()

    override fun getItemBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // Inflated without a parent, so layout params declared on the item's root are not applied.
        return ProductItemGridBinding.inflate(LayoutInflater.from(context))
    }

    override fun onBindViewHolder(holder: LorneRelCarouselViewHolder, position: Int) {
        // A position past the end of productList returns early and leaves the holder showing
        // whatever it was last bound with.
        val item = productList.getOrNull(position) ?: return

        // The cast assumes every holder was built by getItemBinding; any other binding type throws
        // ClassCastException.
        with(holder.binding as ProductItemGridBinding) {
            // Set data
            titleText.text = item.name

            // Prices
            val priceAtStore = (item.salePriceInCents ?: item.salePriceInCurrency)
            // Each price takes the cents field and falls back to the currency field only when the
            // cents field is null.
            val priceWithoutPromo = (item.listPriceInCents ?: item.listPriceInCurrency)

            // toInt drops any fractional part before formatting.
            paymentPromoText.text = priceAtStore.toInt().toPriceFormat()

            // When the two prices differ, the old price is struck through, e.g. sale 8990 and list
            // 12990 show 12990 crossed out. When they are equal, the "starts at" label is shown
            // instead.
            if (priceAtStore != priceWithoutPromo) {
                lstGridDiscount.show()
                startAtLabel.hide()
                lstGridDiscount.setStrikePrice(priceWithoutPromo.toInt())
            } else {
                lstGridDiscount.hide()
                startAtLabel.show()
            }

            // Installment
            if (item.installments != null) {
                // The installment count and the per-installment amount fill the string's two
                // arguments.
                productImage.text = context.getString(
                    R.string.installments_label,
                    item.installments?.numberOfInstallments,
                    item.installments?.amountInCents?.toInt()?.toPriceFormat()
                )
                productImage.show()
            } else {
                productImage.hide()
            }

            // Review
            startAtLayout.hide()
            // Review widgets are always hidden in this carousel.
            ratingBar.hide()

            // Stamps
            if (item.stamps.isEmpty()) {
                // Holders are recycled, so an item with no stamps resets these stamp views from
                // any earlier item.
                gridTypeStamp.hide()
                discountStamp.hide()
                stampImage.hide()
                sponsoredLabel.visibility = View.GONE
                sponsoredLabel.text = ""
                sponsoredLabel.background = sponsoredLabel.context.getDrawable(
                    R.drawable.stamp_fake
                )
            } else {
                // Converted to the Stamp model that the stamp use cases take.
                val listSTamp = item.stamps.map {
                    Stamp(
                        name = it.name,
                        visible = it.visible,
                        interactive = it.interactive,
                        type = it.type,
                        imageUrl = it.imageUrl
                    )
                }
                // One stamp per type is bound, in this order. Later stamps that touch the same
                // views, sponsoredLabel and discountStamp, override earlier ones.
                val firstStamp = getFirstValidStampForTypeUseCase.execute(listSTamp, "PROMOTIONAL")
                bindStamp(firstStamp)

                val firstClientSegmentationStamp =
                    getFirstValidStampForTypeUseCase.execute(listSTamp, "CLIENT_SEGMENTATION")
                bindStamp(firstClientSegmentationStamp)

                val firstProductStamp = getFirstValidStampForTypeUseCase.execute(listSTamp, "PRODUCT")
                bindStamp(firstProductStamp)

                val firstLogisticStamp = getFirstValidStampForTypeUseCase.execute(listSTamp, "LOGISTIC")
                bindStamp(firstLogisticStamp)

                val firstProductHighLightStamp =
                    getFirstValidStampForTypeUseCase.execute(listSTamp, "PRODUCT_HIGHLIGHT")
                bindStamp(firstProductHighLightStamp)
            }

            // Image
            imageLoader.loadImage(item.imageUrl, favoriteIcon, R.drawable.ic_placeholder_loading_img)

            // Discount
            val discountPercent = item.discountPercent
            // A discount of zero or less hides the badge and clears its text.
            if (discountPercent > 0) {
                lstGridProductDiscount.visibility = View.VISIBLE
                lstGridProductDiscount.text = context.getString(
                    R.string.discount_badge_list,
                    discountPercent
                )
            } else {
                lstGridProductDiscount.visibility = View.GONE
                lstGridProductDiscount.text = ""
            }

            holder.onBindCarouselProductItem(item, CarouselProductClickTracker(this@AdsCarouselAdapter, item, position))
        }
    }

    /**
     * Maps the stamp to its config class and shows the matching view. An InvalidStamp is only
     * logged and leaves the views as they were.
     */
    private fun ProductItemGridBinding.bindStamp(
        stamp: Stamp
    ) {
        when (val stampClass = getStampConfigUseCase.execute(stamp)) {
            InvalidStamp -> Timber.e("Invalid stamp to show : $stamp")
            is PromotionalStamp -> {
                // Promotional and SKU coupon stamps share the space: each one hides the other's
                // view.
                val value = stampClass.stampName
                discountStamp.hide()
                sponsoredLabel.show()
                sponsoredLabel.text = value.uppercase()

                sponsoredLabel.background =
                    sponsoredLabel.context.getDrawable(
                        R.drawable.stamp
                    )
            }

            is ProductStamp -> {
                val value = stampClass.imageUrl
                // Product and highlight stamps are gated by toggles. When a toggle is off, the
                // view keeps its previous visibility.
                if (toggleRepository.productStamp()) {
                    stampImage.show()
                    imageLoader.loadImage(value, stampImage, 0)
                }
            }

            is ProductHighlightStamp -> {
                val value = stampClass.imageUrl
                if (toggleRepository.productHighlightStamp()) {
                    highlightStamp.show()
                    imageLoader.loadImage(value, highlightStamp, 0)
                }
            }

            is LogisticStamp -> {
                val value = stampClass.imageUrl
                stampNetsgoLayout.show()
                imageLoader.loadImage(value, netsgoIcon, 0)
            }

            is SeasonalStamp -> {
                val value = stampClass.imageUrl
                gridTypeStamp.show()
                imageLoader.loadImage(value, gridTypeStamp, 0)
            }

            is SkuCouponStamp -> {
                val value = stampClass.discount
                sponsoredLabel.hide()
                discountStamp.bind(discountStamp.resources.getString(R.string.list_sku_coupon, value))
                discountStamp.show()
            }
        }
    }
}
