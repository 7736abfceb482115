package br.com.talbetra.model.response.product

import br.com.talbetra.model.response.stamp.StampResponse
import com.google.gson.annotations.SerializedName

data class ProductPriceResponse(
    @SerializedName("sku")
    val sku: String? = null,

    @SerializedName("sellerId")
    val sellerId: String? = null,

    @SerializedName("sellerName")
    val sellerName: String? = null,

    @SerializedName("startingAt")
    val startingAt: Int? = null,

    @SerializedName("maxSalePrice")
    val maxSalePrice: Int? = null,

    @SerializedName("offerQuantity")
    val offerQuantity: Int? = null,

    @SerializedName("freeShipping")
    val freeShipping: Boolean? = null,

    @SerializedName("listPrice")
    val listPrice: Int? = null,

    @SerializedName("salePrice")
    val salePrice: Int? = null,

    @SerializedName("finalPriceWithoutPaymentBenefitDiscount")
    val finalPrice: Int? = null,

    @SerializedName("discountPrice")
    val discountPrice: Int? = null,

    @SerializedName("discountPercent")
    val discountPercent: Int? = null,

    @SerializedName("installment")
    val installment: Installment? = null,

    @SerializedName("ncardPrice")
    val ncardPrice: Int? = null,

    @SerializedName("ncardInstallments")
    val ncardInstallments: NcardInstallmentsResponse? = null,

    @SerializedName("stamps")
    val stamps: List<StampResponse>? = null,

    @SerializedName("skus")
    val skus: List<String>? = null,

    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    @SerializedName("paymentMethodInstallment")
    val paymentMethodInstallment: Int? = null,

    @SerializedName("hasWeightableProductAttribute")
    val hasWeightable: Boolean? = null,

    @SerializedName("weightInGrams")
    val weightInGrams:Int? = null,

    @SerializedName("widthInCm")
    val widthInCm:Int? = null,

    @SerializedName("heightInCm")
    val heightInCm:Int? = null,

    @SerializedName("depthInCm")
    val depthInCm:Int? = null,

    @SerializedName("closeness")
    val closeness:List<ClosenessResponse>? = null,
    @SerializedName("preSale")
    val preSale: Boolean? = null
) {

}
