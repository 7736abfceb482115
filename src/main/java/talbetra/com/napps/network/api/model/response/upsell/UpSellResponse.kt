/*
 * Describes an upsell reply as nested Gson models. The reply is a top-level array of items. Each
 * item has a department and a list of parent products, each parent carries images and SKUs, and
 * each SKU carries prices with seller and installment data. Every constructor parameter has a
 * default, so Kotlin emits a no-argument constructor that Gson calls, keeping defaults for keys
 * missing from the JSON. A key sent as an explicit JSON null still overwrites its default with
 * null, which is why every property is nullable.
 */
package talbetra.com.napps.network.api.model.response.upsell

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read a top-level JSON array straight into this type, taking the
 * element type from the superclass's type argument; an empty array yields an empty list.
 */
class UpSellResponse : ArrayList<UpSellResponse.UpSellResponseItem>(){
    @Keep
    data class UpSellResponseItem(
        @SerializedName("department")
        val department: Department? = Department(),
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("parents")
        val parents: List<Parent>? = emptyList(),
        @SerializedName("selectedProduct")
        val selectedProduct: String? = ""
    ) {
        @Keep
        data class Department(
            @SerializedName("id")
            val id: String? = "",
            @SerializedName("name")
            val name: String? = ""
        )

        /**
         * Color and flavor default to null rather than to an empty object, unlike images and skus,
         * so readers must handle their absence even when the JSON omits them.
         */
        @Keep
        data class Parent(
            @SerializedName("available")
            val available: Boolean? = false,
            @SerializedName("code")
            val code: String? = "",
            @SerializedName("images")
            val images: Images? = Images(),
            @SerializedName("skus")
            val skus: List<Sku>? = emptyList(),
            @SerializedName("visible")
            val visible: Boolean? = false,
            @SerializedName("color")
            val color: Color? = null,
            @SerializedName("flavor")
            val flavor: Flavor? = null
        ) {
            @Keep
            data class Color(
                @SerializedName("code")
                val code: String? = "",
                @SerializedName("label")
                val label: String? = ""
            )

            @Keep
            data class Flavor(
                @SerializedName("code")
                val code: String? = "",
                @SerializedName("label")
                val label: String? = ""
            )

            @Keep
            data class Images(
                @SerializedName("details")
                val details: List<String>? = emptyList()
            )

            /**
             * Size and voltage also default to null, so a SKU parsed without those keys carries no
             * placeholder objects.
             */
            @Keep
            data class Sku(
                @SerializedName("available")
                val available: Boolean? = false,
                @SerializedName("name")
                val name: String? = "",
                @SerializedName("prices")
                val prices: List<Price>? = emptyList(),
                @SerializedName("size")
                val size: Size?= null,
                @SerializedName("voltage")
                val voltage: Voltage? = null,
                @SerializedName("sku")
                val sku: String? = "",
                @SerializedName("visible")
                val visible: Boolean? = false
            ) {
                /**
                 * Fields named InCents hold integer minor units, so a listInCents of 12990 reads
                 * as 129.90; Gson's int reading throws on a fractional or out-of-range number,
                 * failing the whole parse.
                 */
                @Keep
                data class Price(
                    @SerializedName("available")
                    val available: Boolean? = false,
                    @SerializedName("discountPercent")
                    val discountPercent: Int? = 0,
                    @SerializedName("discountPrice")
                    val discountPrice: Int? = 0,
                    @SerializedName("installments")
                    val installments: Installments? = Installments(),
                    @SerializedName("listInCents")
                    val listInCents: Int? = 0,
                    @SerializedName("saleInCents")
                    val saleInCents: Int? = 0,
                    @SerializedName("seller")
                    val seller: Seller? = Seller()
                ) {
                    /**
                     * amountInCents uses the same cents scale as the price fields it sits beside.
                     */
                    @Keep
                    data class Installments(
                        @SerializedName("amountInCents")
                        val amountInCents: Int? = 0,
                        @SerializedName("numberOfInstallments")
                        val numberOfInstallments: Int? = 0
                    )

                    @Keep
                    data class Seller(
                        @SerializedName("id")
                        val id: String? = "",
                        @SerializedName("name")
                        val name: String? = ""
                    )
                }

                @Keep
                data class Size(
                    @SerializedName("code")
                    val code: String? = "",
                    @SerializedName("label")
                    val label: String? = ""
                )

                @Keep
                data class Voltage(
                    @SerializedName("code")
                    val code: String? = "",
                    @SerializedName("label")
                    val label: String? = ""
                )
            }
        }
    }
}
