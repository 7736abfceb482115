/*
 * Maps the full form reply JSON to Kotlin objects through Gson, with nested error, pre-order and
 * product records. Every property has a default, so Kotlin emits a no-arg constructor and Gson
 * keeps these defaults for keys absent from the JSON.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null still overrides a default, so callers must handle null on every property.
 */
@Keep
data class NcardFullFormResponse(
    @SerializedName("approvedValue")
    val approvedValue: Int? = 0,
    @SerializedName("error")
    val error: String? = "",
    @SerializedName("errors")
    val errors: Errors? = Errors(),
    @SerializedName("preOrder")
    val preOrder: PreOrder? = PreOrder(),
    @SerializedName("products")
    val products: List<Product>? = emptyList(),
    @SerializedName("proposalDate")
    val proposalDate: String? = "",
    @SerializedName("proposalNumber")
    val proposalNumber: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("uuid")
    val uuid: String? = ""
) {

    /**
     * Only these three keys are read; any other key inside the errors object is dropped by Gson.
     */
    @Keep
    data class Errors(
        @SerializedName("additionalProp1")
        val additionalProp1: String? = "",
        @SerializedName("additionalProp2")
        val additionalProp2: String? = "",
        @SerializedName("additionalProp3")
        val additionalProp3: String? = ""
    )

    @Keep
    data class PreOrder(
        @SerializedName("name")
        val name: String? = ""
    )

    @Keep
    data class Product(
        @SerializedName("variantCode")
        val variantCode: String? = ""
    )
}
