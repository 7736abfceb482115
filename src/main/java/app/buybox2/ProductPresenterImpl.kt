/*
 * Turns a ProductDomain into ProductView calls: the image from the first parent's first thumbnail,
 * then the title, then the rating.
 */
package app.buybox2

import talbetra.com.napps.pdp.domain.ProductDomain
import app.util.CustomerPreferences

class ProductPresenterImpl(private val mView: ProductView) : ProductPresenter {

    override fun bindProduct(product: ProductDomain) {
        val first = product.parents.firstOrNull()
        // The image is skipped when there are no parents or isListEmpty reports the thumbnails
        // empty.
        if (first != null && CustomerPreferences.isListEmpty(first.images.thumbs).not()) {
            this.mView.showImage(first.images.thumbs.first())
        }

        this.mView.showTitle(product.name)

        val reviewsDetail = product.reviewsDetail
        // A null reviewsDetail leaves the rating views as they are, while zero reviews hides them.
        if (reviewsDetail != null) {
            if (reviewsDetail.numberOfReviews != 0) {
                this.mView.showRating(reviewsDetail.rating.stars, reviewsDetail.numberOfReviews)
            } else {
                this.mView.hideRating()
            }
        }
    }
}
