/*
 * Declares the repository contract for reporting a review, with the outcome delivered as an Rx
 * Completable.
 */
package br.com.talbetra.feature_report_review.repository

import io.reactivex.Completable
import talbetra.com.napps.network.api.model.request.ReportReviewRequest

interface ReportReviewRepository {

    fun reportReview(request: ReportReviewRequest): Completable

}
