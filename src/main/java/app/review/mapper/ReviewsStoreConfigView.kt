/*
 * The view side of the reviews screen: it supplies the store config and receives summary state,
 * rating images and filter tags to show.
 */
package app.review.mapper

import br.com.talbetra.model.config.StoreConfig
import app.reviews.BelvaTiaImage
import app.reviews.ReviewState

interface ReviewsStoreConfigView {
    fun getStoreConfig(): StoreConfig
    fun showSummary(state: ReviewState)
    fun showRatings(ratings: List<BelvaTiaImage>)
    fun setFilterTags(tags: List<String>)
}
