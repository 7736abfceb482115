/*
 * Maps nullable department and review data into domain objects. Missing strings become empty
 * through orEmpty, and other missing values go through the orZero and orFalse helpers.
 */
package app.pdp.mapper

import br.com.talbetra.core.orFalse
import br.com.talbetra.core.orZero
import talbetra.com.napps.model.departments.Department
import talbetra.com.napps.network.api.model.response.review.Review
import talbetra.com.napps.pdp.domain.DepartmentDomain
import talbetra.com.napps.pdp.domain.ReviewDomain

object DomainMappers {
    /**
     * A null department maps to defaults with an empty child list. Children are mapped
     * recursively, so a root with two children that each have one child makes four nested calls.
     */
    fun toDepartmentDomain(department: Department?): DepartmentDomain {
        return DepartmentDomain(
            department?.id.orEmpty(),
            department?.name.orEmpty(),
            department?.url.orEmpty(),
            department?.seeAll.orEmpty(),
            department?.image.orEmpty(),
            department?.sort.orZero(),
            department?.isRoot.orFalse(),
            department?.children?.map { toDepartmentDomain(it) } ?: emptyList(),
            department?.type.orZero()
        )
    }

    /**
     * A null review still returns a ReviewDomain built from the same fallbacks, with pros, cons
     * and photos left null.
     */
    fun toReviewDomain(review: Review?): ReviewDomain {
        // Pros, cons and photos stay nullable; sourceName is passed by name, unlike the positional
        // fields.
        return ReviewDomain(
            review?.reviewId.orEmpty(),
            review?.rating.orZero(),
            review?.headline.orEmpty(),
            review?.comments.orEmpty(),
            review?.location.orEmpty(),
            review?.name.orEmpty(),
            review?.isUserRecommends.orFalse(),
            review?.email.orEmpty(),
            review?.sharedReviewId.orEmpty(),
            review?.userRecommendsLabel.orEmpty(),
            review?.createdAt.orEmpty(),
            review?.pros,
            review?.cons,
            review?.photos,
            sourceName = review?.source.orEmpty()
        )
    }
}
