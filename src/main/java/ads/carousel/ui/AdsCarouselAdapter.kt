/*
 * Binds sponsored carousel products into a product grid card layout, on top of a base carousel
 * adapter that receives the request parameters and ad data through its constructor. For each
 * position, onBindViewHolder fills the title, prices, installments, stamps, image and discount
 * badge, then hands the item and a click tracker to the holder. Stamps are picked one per type by
 * the injected use cases and drawn by bindStamp, which runs in a fixed order so later types can
 * overwrite views set by earlier ones. The image loader and toggles are lazy Koin injections, so
 * Koin must be started before the first bind.
 */
package ads.carousel.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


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
 * Constructor parameters without val are only forwarded to the base adapter, and the two literal
 * nulls fill base arguments this adapter never supplies.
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
) : LorneRelCarouselAdapter<ProductItemGridBinding>(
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
     * Both are resolved lazily from Koin on first access, which happens during binding rather than
     * at construction.
     */
    private val imageLoader: ImageUtils by inject()
    private val toggleRepository: ToggleRepository by inject()

    override fun getItemBinding(parent: ViewGroup, viewType: Int): ProductItemGridBinding {
        // Inflates with a null root and attachToParent false, so the parent argument and viewType
        // are not used and no parent layout params are applied here.
        return ProductItemGridBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun onBindViewHolder(holder: LorneRelCarouselViewHolder<ProductItemGridBinding>, position: Int) {
        // A position past the end of productList returns without binding, so the recycled holder
        // keeps whatever it showed before.
        val item = productList.getOrNull(position) ?: return

        with(holder.binding as ProductItemGridBinding) {
            // Set data
            lstGridTitle.text = item.name

            // Prices
            val priceAtStore = (item.salePriceInCents ?: item.salePriceInCurrency)
            // Cents values win over currency values when present, and the same choice is made for
            // sale and list price.
            val priceWithoutPromo = (item.listPriceInCents ?: item.listPriceInCurrency)

            lstGridPrice.text = priceAtStore.toInt().toPriceFormat()

            // When the two prices differ, the list price is struck through and the starting-at
            // label is hidden. For example, sale 9990 and list 12990 show 9990 with 12990 struck.
            // Equal prices show the label instead.
            if (priceAtStore != priceWithoutPromo) {
                lstGridDiscount.show()
                lstGridStartAtLable.hide()
                lstGridDiscount.setStrikePrice(priceWithoutPromo.toInt())
            } else {
                lstGridDiscount.hide()
                lstGridStartAtLable.show()
            }

            // Installment
            if (item.installments != null) {
                // Fills the label with the installment count and the per-installment amount, which
                // is taken in cents and formatted like the main price.
                lstGridInstallments.text = context.getString(
                    R.string.installments_label,
                    item.installments?.numberOfInstallments,
                    item.installments?.amountInCents?.toInt()?.toPriceFormat()
                )
                lstGridInstallments.show()
            } else {
                lstGridInstallments.hide()
            }

            // Review
            // Review widgets are always hidden in this carousel.
            lstGridRating.hide()

            // Stamps
            gridTypeStampImageView.hide()
            // Every stamp view is reset first because holders are recycled. bindStamp only shows
            // views, except that the promotional and coupon cases hide each other's view.
            lstGridDiscountStamp.hide()
            imgStampLstGrid.hide()
            imgStampHighlightLstGrid.hide()
            lstGridStampNetsgo.hide()
            lstGridSponsoredLabel.hide()
            // With no stamps, the sponsored label also loses its text and gets the stamp_fake
            // background, so no text from a previous item remains.
            if (item.stamps.isEmpty()) {
                gridTypeStampImageView.hide()
                lstGridDiscountStamp.hide()
                imgStampLstGrid.hide()
                lstGridSponsoredLabel.visibility = View.GONE
                lstGridSponsoredLabel.text = ""
                lstGridSponsoredLabel.background = lstGridSponsoredLabel.context.getDrawable(
                    R.drawable.stamp_fake
                )
            } else {
                // Converts each item stamp into the product-list Stamp model that both use cases
                // accept.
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
                // views, lstGridSponsoredLabel and lstGridDiscountStamp, override earlier ones.
                val firstStamp = getFirstValidStampForTypeUseCase.execute(listSTamp, "PROMOTIONAL")
                bindStamp(firstStamp)

                val firstClientSegmentationStamp =
                    getFirstValidStampForTypeUseCase.execute(listSTamp, "CLIENT_SEGMENTATION")
                // How this stamp is drawn depends only on the class getStampConfigUseCase returns
                // for it, since bindStamp does not check the type name.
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
            imageLoader.loadImage(item.imageUrl, lstGridImage, R.drawable.ic_placeholder_loading_img)

            // Discount
            val discountPercent = item.discountPercent
            // Only a positive percent shows the badge. Zero or less hides it and clears its text
            // so a recycled view shows nothing stale.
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

            // Called after all views are set. The tracker receives this adapter along with the
            // item and its adapter position.
            holder.onBindCarouselProductItem(item, CarouselProductClickTracker(this@AdsCarouselAdapter, item, position))
        }
    }

    /**
     * Resolves the stamp to a config class and shows the matching view. InvalidStamp only logs,
     * and a class not listed here changes nothing.
     */
    private fun ProductItemGridBinding.bindStamp(
        stamp: Stamp
    ) {
        when (val stampClass = getStampConfigUseCase.execute(stamp)) {
            InvalidStamp -> Timber.e("Invalid stamp to show : $stamp")
            is PromotionalStamp -> {
                val value = stampClass.stampName
                lstGridDiscountStamp.hide()
                lstGridSponsoredLabel.show()
                // The stamp name is shown uppercased, so "oferta" becomes "OFERTA". Any coupon
                // stamp shown earlier is hidden.
                lstGridSponsoredLabel.text = value.uppercase()

                lstGridSponsoredLabel.background =
                    lstGridSponsoredLabel.context.getDrawable(
                        R.drawable.stamp
                    )
            }

            is ProductStamp -> {
                val value = stampClass.imageUrl
                // Product and highlight stamps appear only when their toggles are on. Otherwise
                // the view stays hidden from the reset in onBindViewHolder.
                if (toggleRepository.productStamp()) {
                    imgStampLstGrid.show()
                    imageLoader.loadImage(value, imgStampLstGrid, 0)
                }
            }

            is ProductHighlightStamp -> {
                val value = stampClass.imageUrl
                if (toggleRepository.productHighlightStamp()) {
                    imgStampHighlightLstGrid.show()
                    imageLoader.loadImage(value, imgStampHighlightLstGrid, 0)
                }
            }

            is LogisticStamp -> {
                val value = stampClass.imageUrl
                // The view made visible is lstGridStampNetsgo, while the image goes into
                // lstGridNetsgoIcon.
                lstGridStampNetsgo.show()
                imageLoader.loadImage(value, lstGridNetsgoIcon, 0)
            }

            is SeasonalStamp -> {
                val value = stampClass.imageUrl
                gridTypeStampImageView.show()
                imageLoader.loadImage(value, gridTypeStampImageView, 0)
            }

            is SkuCouponStamp -> {
                val value = stampClass.discount
                lstGridSponsoredLabel.hide()
                // The coupon discount is placed in list_sku_coupon. Because the sponsored label is
                // hidden, a coupon bound after a promotional stamp replaces it on screen.
                lstGridDiscountStamp.bind(lstGridDiscountStamp.resources.getString(R.string.list_sku_coupon, value))
                lstGridDiscountStamp.show()
            }
        }
    }
}
