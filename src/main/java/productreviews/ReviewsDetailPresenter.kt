/*
 * Contract for presenting a product's review detail, which may be null.
 */
package productreviews

import talbetra.com.napps.pdp.domain.ReviewsDetailDomain

internal interface ReviewsDetailPresenter {

    fun bindDetail(domain: ReviewsDetailDomain?)
}
