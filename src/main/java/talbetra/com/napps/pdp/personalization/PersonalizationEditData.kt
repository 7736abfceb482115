/*
 * Carries what the personalization edit flow needs about one product: sku, reviews, title, size,
 * personalization options, images and the values already entered.
 */
package talbetra.com.napps.pdp.personalization

import androidx.annotation.Keep
import java.io.Serializable
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain
import talbetra.com.napps.pdp.domain.ImagesDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.pdp.domain.SkuDomain

/**
 * Java serialization works only if every nested domain type and the runtime list implementations
 * are Serializable too.
 */
@Keep
data class PersonalizationEditData(
    val sku: SkuDomain,
    val mReviewsDetails: ReviewsDetailDomain,
    val mTitleProduct: String,
    val size: String?,
    val personalizationList: List<ProductPersonalizationDomain>,
    val mImages: ImagesDomain,
    val mPersonalizationValues: HashMap<String, String>,
    val mPersonalizationNCard: List<ProductPersonalizationDomain>,
    val personalizationDomain: PersonalizationDomain
) :
    Serializable
