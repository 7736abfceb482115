/*
 * Holds one product-list item's catalog, price and stamp data and passes it between Android
 * components through a hand-written Parcelable. writeToParcel writes every property in a fixed
 * order, and CREATOR.createFromParcel reads them back by position into the primary constructor, so
 * the two sequences must stay in step. addProductPrice and addStamps fill the mutable fields after
 * construction. changeStatusFavorite flips the favorite flag on the same instance.
 */
package br.com.talbetra.uicomponents.productlist

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import br.com.talbetra.model.domain.product.ProductPriceDomain

/**
 * reviewCount is the only property with no default, so every construction must supply it. Many
 * price and size fields default to -1, and addProductPrice also uses -1 when a domain value is
 * null.
 */
data class ProductListModel(
    val code: String = "",
    val image: String = "",
    val title: String = "",
    val rating: Float = -1f,
    val reviewCount: Int,
    var freeShippingEnable: Boolean = false,
    var discountPrice: Int = -1,
    var listPrice: Int = -1,
    var salePrice: Int = -1,
    var priceFull: Int = -1,
    var installmentAmountInCents: Int = 0,
    var numberOfInstallments: Int = 0,
    var fullPriceInCents: Int = 0,
    var category: String = "",
    var stamps: List<StampType> = emptyList(),
    var seasonalStampUrl: String = "",
    var promotionalStamp: ProductListStamp = ProductListStamp(),
    var favorite: Boolean = false,
    val similarProductsEnabled: Boolean = false,
    var startingPrice: Int = -1,
    var brand: String = "",
    var discountPercent: Int = -1,
    var paymentPromoType: PaymentPromo = PaymentPromo.Unknown,
    var paymentMethod: String = "",
    var productStamp: StampProduct = StampProduct(),
    var logisticStamp: LogisticStamp = LogisticStamp(),
    var productStampHighlight: StampProductHighlight = StampProductHighlight(),
    var height: Int = -1,
    var depth: Int = -1,
    var preSale: Boolean = false,
    var weight: Int = -1,
    var width: Int = -1,
    val modalities: List<String> = emptyList(),
    var sellerId: String = "",
    var shippingInfo: String? = null,
    var firstSku: String = "",
    var finalPriceWithoutPaymentBenefitDiscount: Int = -1,
    var searchEngine: String? = ""
) : Parcelable {

    /**
     * Returns 0 because nothing written below is a file descriptor or another special object that
     * needs content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as 1 or 0 ints and are read back with != 0. Adding, removing or reordering a
     * write here requires the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(image)
        out.writeString(title)
        out.writeFloat(rating)
        out.writeInt(reviewCount)
        out.writeInt(if (freeShippingEnable) 1 else 0)
        out.writeInt(discountPrice)
        out.writeInt(listPrice)
        out.writeInt(salePrice)
        out.writeInt(priceFull)
        out.writeInt(installmentAmountInCents)
        out.writeInt(numberOfInstallments)
        out.writeInt(fullPriceInCents)
        out.writeString(category)
        // An empty list writes only the count 0 and no items.
        out.writeInt(stamps.size)
        for (stamp in stamps) {
            stamp.writeToParcel(out, flags)
        }
        out.writeString(seasonalStampUrl)
        promotionalStamp.writeToParcel(out, flags)
        out.writeInt(if (favorite) 1 else 0)
        out.writeInt(if (similarProductsEnabled) 1 else 0)
        out.writeInt(startingPrice)
        out.writeString(brand)
        out.writeInt(discountPercent)
        // writeParcelable also records the class, which is why the reader calls readParcelable
        // with a class loader.
        out.writeParcelable(paymentPromoType, flags)
        out.writeString(paymentMethod)
        productStamp.writeToParcel(out, flags)
        logisticStamp.writeToParcel(out, flags)
        productStampHighlight.writeToParcel(out, flags)
        out.writeInt(height)
        out.writeInt(depth)
        out.writeInt(if (preSale) 1 else 0)
        out.writeInt(weight)
        out.writeInt(width)
        // Paired with createStringArrayList on the read side.
        out.writeStringList(modalities)
        out.writeString(sellerId)
        // shippingInfo and searchEngine are the only nullable strings, and createFromParcel reads
        // only these two without !!.
        out.writeString(shippingInfo)
        out.writeString(firstSku)
        out.writeInt(finalPriceWithoutPaymentBenefitDiscount)
        out.writeString(searchEngine)
    }

    /**
     * priceFull comes from the domain listPrice in addProductPrice, so both the -1 fallback and a
     * zero price return false.
     */
    fun hasProductPrice(): Boolean = priceFull > 0

    /**
     * A null domain value falls back to -1 for prices, weight and startingPrice, to 0 for width,
     * height and depth, and to false or an empty string otherwise. For example, a null listPrice
     * sets priceFull to -1, so hasProductPrice returns false. The domain salePrice fills
     * discountPrice, not salePrice, and listPrice fills priceFull, not listPrice.
     */
    fun addProductPrice(productPriceDomain: ProductPriceDomain) {
        startingPrice = productPriceDomain.startingAt ?: -1
        sellerId = productPriceDomain.sellerId.orEmpty()
        firstSku = productPriceDomain.sku.orEmpty()
        freeShippingEnable = productPriceDomain.freeShipping ?: false
        priceFull = productPriceDomain.listPrice ?: -1
        finalPriceWithoutPaymentBenefitDiscount = productPriceDomain.finalPrice ?: -1
        discountPrice = productPriceDomain.salePrice ?: -1
        discountPercent = productPriceDomain.discountPercent ?: -1
        paymentMethod = productPriceDomain.paymentMethod.orEmpty()
        weight = productPriceDomain.weightInGrams ?: -1
        width = productPriceDomain.widthInCm ?: 0
        height = productPriceDomain.heightInCm ?: 0
        depth = productPriceDomain.depthInCm ?: 0
        preSale = productPriceDomain.preSale ?: false
    }

    /**
     * Replaces all five stamp references at once and leaves the stamps list unchanged.
     */
    fun addStamps(
        seasonalStamp: String,
        promotionalStamp: ProductListStamp,
        productStamp: StampProduct,
        logisticStamp: LogisticStamp,
        productStampHighlight: StampProductHighlight
    ) {
        this.seasonalStampUrl = seasonalStamp
        this.promotionalStamp = promotionalStamp
        this.productStamp = productStamp
        this.logisticStamp = logisticStamp
        this.productStampHighlight = productStampHighlight
    }

    /**
     * Mutates this instance and returns it rather than a copy, so any other reference to the same
     * object also sees the toggled flag.
     */
    fun changeStatusFavorite(): ProductListModel {
        favorite = !favorite
        return this
    }

    /**
     * The arguments are positional constructor parameters, read in exactly the order writeToParcel
     * wrote them. A mismatch shifts every later value, and it can throw when a !! meets a null.
     */
    companion object CREATOR : Parcelable.Creator<ProductListModel> {
        override fun createFromParcel(parcel: Parcel): ProductListModel = ProductListModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            run {
                // Stamps are written as a count followed by each item
                val size = parcel.readInt()
                // The list is sized from the count written before the items, and the loop reads
                // exactly that many stamps.
                ArrayList<StampType>(size).apply {
                    repeat(size) { add(StampType.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString()!!,
            parcelableCreator<ProductListStamp>().createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readParcelable<PaymentPromo>(ProductListModel::class.java.classLoader)!!,
            parcel.readString()!!,
            parcelableCreator<StampProduct>().createFromParcel(parcel),
            parcelableCreator<LogisticStamp>().createFromParcel(parcel),
            StampProductHighlight.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<ProductListModel?> = arrayOfNulls(size)
    }
}
