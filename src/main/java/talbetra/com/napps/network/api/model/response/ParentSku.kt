/*
 * Holds one product SKU as Gson reads it from a JSON response, with each field filled from the key
 * named in its @SerializedName. Every field is nullable, so a missing key or a JSON null leaves
 * null rather than failing. Fields typed Any? take whatever Gson builds for the value, such as a
 * map, a list, a Double, a String or a Boolean. The childrens list nests Children objects in the
 * same way. Serializable lets the whole object go through Java serialization, but only if every
 * non-null nested value can be serialized too.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ParentSku(
    @SerializedName("code")
    val code: String?,
    @SerializedName("productCode")
    val productCode: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("nameRaw")
    val nameRaw: String?,
    @SerializedName("releaseDate")
    val releaseDate: Any?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("release")
    val release: Boolean?,
    @SerializedName("listPrice")
    val listPrice: Int?,
    @SerializedName("salePrice")
    val salePrice: Int?,
    @SerializedName("discountPrice")
    val discountPrice: Int?,
    @SerializedName("discountPercent")
    val discountPercent: Int?,
    @SerializedName("offer")
    val offer: Boolean?,
    @SerializedName("flavour")
    val flavour: Any?,
    @SerializedName("secondaryFlavour")
    val secondaryFlavour: Any?,
    @SerializedName("available")
    val available: Boolean?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("imageDetail")
    val imageDetail: Any?,
    @SerializedName("imageZoom")
    val imageZoom: String?,
    @SerializedName("thumb")
    val thumb: String?,
    @SerializedName("exclusive")
    val exclusive: Boolean?,
    @SerializedName("preSale")
    val preSale: Boolean?,
    @SerializedName("customizable")
    val customizable: Boolean?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("department")
    val department: String?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("sellerType")
    val sellerType: String?,
    @SerializedName("genders")
    val genders: List<String?>?,
    @SerializedName("colorCode")
    val colorCode: String?,
    @SerializedName("colorName")
    val colorName: String?,
    @SerializedName("secondaryColorName")
    val secondaryColorName: Any?,
    @SerializedName("childrens")
    val childrens: List<Children>?,
    @SerializedName("phraseText")
    val phraseText: String?,
    @SerializedName("fullText")
    val fullText: String?,
    @SerializedName("index")
    val index: Float?,
    @SerializedName("grid")
    val grid: Float?,
    @SerializedName("aggregatedStrings")
    val aggregatedStrings: Any?,
    @SerializedName("aggregatedNumbers")
    val aggregatedNumbers: Any?,
    @SerializedName("installment")
    val installment: Any?,
    @SerializedName("suggest")
    val suggest: Any?,
    @SerializedName("reviewStars")
    val reviewStars: Float?,
    @SerializedName("reviewCount")
    val reviewCount: Int?,
    @SerializedName("stamps")
    val stamps: Any?,
    @SerializedName("startingAt")
    val startingAt: Any?,
    @SerializedName("freeShipping")
    val freeShipping: Boolean?,
    @SerializedName("score")
    val score: Float?,
    @SerializedName("ncardPrice")
    val ncardPrice: Any?,
    @SerializedName("ncardInstallments")
    val ncardInstallments: Any?,
    @SerializedName("merchandiseOrigin")
    val merchandiseOrigin: String?
) : Serializable
