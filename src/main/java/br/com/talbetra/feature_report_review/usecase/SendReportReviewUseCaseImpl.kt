/*
 * Converts a ReportReviewModel into a ReportReviewRequest and passes it to the repository,
 * returning the repository's Completable as is.
 */
package br.com.talbetra.feature_report_review.usecase

import br.com.talbetra.feature_report_review.model.ReportReviewModel
import br.com.talbetra.feature_report_review.repository.ReportReviewRepository
import io.reactivex.Completable
import talbetra.com.napps.network.api.model.request.ReportReviewRequest

class SendReportReviewUseCaseImpl(
    private val reportReviewRepository: ReportReviewRepository
) : SendReportReviewUseCase {

    override fun execute(reportReviewModel: ReportReviewModel): Completable =
        reportReviewRepository.reportReview(toRequest(reportReviewModel))

    /**
     * Arguments are positional, so their order must match the ReportReviewRequest constructor:
     * reviewId, productCode, productName, userEmail, source.
     */
    private fun toRequest(model: ReportReviewModel): ReportReviewRequest =
        ReportReviewRequest(
            model.reviewId,
            model.productCode,
            model.productName,
            model.userEmail,
            model.source
        )
}
