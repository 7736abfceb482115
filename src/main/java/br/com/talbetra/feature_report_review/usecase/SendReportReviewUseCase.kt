/*
 * Declares the use case that submits a review report and returns an Rx Completable.
 */
package br.com.talbetra.feature_report_review.usecase

import br.com.talbetra.feature_report_review.model.ReportReviewModel
import io.reactivex.Completable

interface SendReportReviewUseCase {

    fun execute(reportReviewModel: ReportReviewModel): Completable
}
