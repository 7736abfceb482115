/*
 * Holds one product's detail data, with an empty string, false, zero, empty list or
 * default-constructed value for every property, so callers can fill only the properties they have
 * with named arguments.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import java.io.Serializable
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain

/**
 * Keep stops code shrinking from removing or renaming this class. The four var properties are
 * constructor parameters, so reassigning them changes equals and hashCode; avoid mutating an
 * instance held in a hash-based set or map. Java serialization of an instance succeeds only if
 * every nested value is serializable at runtime.
 */
@Keep
data class ProductDomain(
    val storeId: String = "",
    val sku: String = "",
    val name: String = "",
    val product: String = "",
    val brand: BrandDomain = BrandDomain(),
    val department: DepartmentDomain = DepartmentDomain(),
    val videoUrl: String = "",
    val productType: ProductTypeDomain = ProductTypeDomain(),
    val visible: Boolean = false,
    val giftWrappingDomain: GiftWrappingDomain = GiftWrappingDomain(),
    var preSale: Boolean = false,
    val additionalDeliveryDays: Int = 0,
    var templateAttributes: List<TemplateAttributeDomain> = listOf(),
    val parents : List<ParentDomain> = listOf(),
    val genders: List<String> = listOf(),
    val available: Boolean = false,
    var reviewsDetail: ReviewsDetailDomain = ReviewsDetailDomain(),
    var reviewsDetailWithPhotos: ReviewsDetailDomain = ReviewsDetailDomain(),
    val questionsDetail: QuestionsDetailDomain = QuestionsDetailDomain(),
    val personalizations: List<ProductPersonalizationDomain> = listOf(),
    val personalizationsWithNcard: List<ProductPersonalizationDomain> = listOf(),
    val canBeTransportedByAir: Boolean = false,
    val sizeChartType: String = "",
    val sizeChartTypeFallback: String = ""
) : Serializable
