/*
 * Maps a ProductItemViewModel onto a ProductListModel by copying most fields directly. The
 * installments object is flattened into three separate fields, and stamps and payment promo types
 * are converted to their UI counterparts. similarProductsEnabled is read from the ToggleRepository
 * on every call and ignores the view model's own flag. The same
 * finalPriceWithoutPaymentBenefitDiscount value fills both that field and priceFull.
 */
package br.com.talbetra.productlist.model

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.uicomponents.productlist.PaymentPromo
import br.com.talbetra.uicomponents.productlist.ProductListModel
import br.com.talbetra.uicomponents.productlist.StampType

class ProductModelMapperImpl(
    private val toggleRepository: ToggleRepository
) : ProductModelMapper {

    override fun productListModelFromProductItemViewModel(
        productItemViewModel: ProductItemViewModel
    ): ProductListModel {
        // installments must be non-null here, because its amount, count and full price are read
        // directly. Fields such as subcategory, isSponsored, trackingUrl, nameList and
        // microConversion are not carried over.
        return ProductListModel(
            code = productItemViewModel.code,
            image = productItemViewModel.image,
            title = productItemViewModel.title,
            rating = productItemViewModel.rating,
            reviewCount = productItemViewModel.reviewCount,
            freeShippingEnable = productItemViewModel.freeShippingEnable,
            discountPrice = productItemViewModel.discountPrice,
            listPrice = productItemViewModel.listPrice,
            salePrice = productItemViewModel.salePrice,
            finalPriceWithoutPaymentBenefitDiscount = productItemViewModel.finalPriceWithoutPaymentBenefitDiscount,
            installmentAmountInCents = productItemViewModel.installments.installmentAmountInCents,
            numberOfInstallments = productItemViewModel.installments.numberOfInstallments,
            fullPriceInCents = productItemViewModel.installments.fullPriceInCents,
            category = productItemViewModel.category,
            stamps = productItemViewModel.stamps.toStampType(),
            favorite = productItemViewModel.favorite,
            similarProductsEnabled = toggleRepository.similarProductsToggle(),
            startingPrice = productItemViewModel.startingPrice,
            brand = productItemViewModel.brand,
            discountPercent = productItemViewModel.discountPercent,
            paymentPromoType = fromPaymentPromoTypeToPaymentPromo(productItemViewModel.paymentPromoType ),
            paymentMethod = productItemViewModel.paymentMethod,
            height = productItemViewModel.height,
            depth = productItemViewModel.depth,
            preSale = productItemViewModel.preSale,
            weight = productItemViewModel.weight,
            width = productItemViewModel.width,
            modalities = productItemViewModel.modalities,
            sellerId = productItemViewModel.sellerId,
            firstSku = productItemViewModel.firstSku,
            priceFull = productItemViewModel.finalPriceWithoutPaymentBenefitDiscount,
            searchEngine = productItemViewModel.searchEngine
        )
    }

    /**
     * The when is an exhaustive expression with no else branch, so adding a new PaymentPromoType
     * subtype stops this from compiling until a branch is added. Only CreditCard carries data,
     * which is its installmentNumber.
     */
    private fun fromPaymentPromoTypeToPaymentPromo(
        paymentPromoType: PaymentPromoType
    ): PaymentPromo = when(paymentPromoType) {
        is PaymentPromoType.BillingSlip -> PaymentPromo.BillingSlip
        is PaymentPromoType.CreditCard -> PaymentPromo.CreditCard(paymentPromoType.installmentNumber)
        is PaymentPromoType.Pix -> PaymentPromo.Pix
        is PaymentPromoType.OnCash -> PaymentPromo.OnCash
        is PaymentPromoType.Unknown -> PaymentPromo.Unknown
    }

    /**
     * Only name, type and visibility are kept; imageUrl, description and interactive are dropped.
     * Stamps are not filtered, so an invisible stamp is passed on with isVisible false.
     */
    private fun List<Stamp>.toStampType(): List<StampType> =
        map {
            StampType(
                name = it.name,
                type = it.type,
                isVisible = it.visible
            )
        }
}
