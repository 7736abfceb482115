/*
 * Implements the review-report repository by handing the request straight to the Retrofit service
 * and returning its Completable unchanged, with no mapping or error handling added here.
 */
package br.com.talbetra.feature_report_review.repository

import io.reactivex.Completable
import talbetra.com.napps.network.api.model.request.ReportReviewRequest
import talbetra.com.napps.network.api.service.ServicesRetrofit

class ReportReviewRepositoryImpl(
    private val service: ServicesRetrofit
) : ReportReviewRepository {

    override fun reportReview(request: ReportReviewRequest): Completable =
        service.reportReview(request)
}
