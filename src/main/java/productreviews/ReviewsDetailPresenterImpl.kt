/*
 * Shows or hides the review-detail ratings section. Ratings are hidden unless the telneTo toggle
 * is on and surveys exist; otherwise it fills the header percentage and the attribute ratings
 * built by the mapper.
 */
package productreviews

import telneto.TelneToMapperContract
import br.com.talbetra.core.toggle.ToggleRepository
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain

internal class ReviewsDetailPresenterImpl(val view: ReviewsDetailView,
                                          val useCase: TelneToMapperContract,
                                          val toggleRepository: ToggleRepository):
    ReviewsDetailPresenter {

    override fun bindDetail(reviewsDetail: ReviewsDetailDomain?) {
        // A null detail counts as having empty surveys, so it also hides the ratings.
        if (!(toggleRepository.telneToToggle()) || (reviewsDetail?.surveys.isNullOrEmpty())) {
            view.hideRatings()
        } else {
            reviewsDetail?.let {
                view.setupHeaderData(it.percentRecommended)
                view.showAttributeRatings(useCase.buildAttributeRatings(it.surveys, 5))
            }
        }
    }
}
