/*
 * Serves review carousel limits and the review filter by forwarding each suspend call straight to
 * the reviews remote data source, with no caching or error handling added.
 */
package br.com.talbetra.repository.review

import br.com.talbetra.model.config.ProductReviewsFilter
import br.com.talbetra.remotedatasource.reviews.ReviewsRemoteDataSource

class ReviewsCarouselRepositoryImpl(
    private val remoteDataSource: ReviewsRemoteDataSource
) : ReviewsCarouselRepository {

    /**
     * Exceptions from the data source reach the caller unchanged.
     */
    override suspend fun getMaxCommentsCarousel(): Int = remoteDataSource.getMaxCommentsCarousel()

    override suspend fun getMaxPhotosCarousel(): Int = remoteDataSource.getMaxPhotosCarousel()

    override suspend fun getMaxPhotosPerReview(): Int = remoteDataSource.getMaxPhotosPerReview()

    override suspend fun getProductReviewsFilter(): ProductReviewsFilter =
        remoteDataSource.getProductReviewsFilter()

}
