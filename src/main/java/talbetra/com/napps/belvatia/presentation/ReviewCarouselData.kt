package talbetra.com.napps.belvatia.presentation

import app.reviews.BelvaTiaImage
import java.io.Serializable

/**
 * What the review image carousel opens with: the tapped image's position among imageList, and the
 * product the reviews belong to.
 */
data class ReviewCarouselData(
    val position: Int,
    val imageList: List<BelvaTiaImage>,
    val productCode: String,
    val productName: String
) : Serializable
