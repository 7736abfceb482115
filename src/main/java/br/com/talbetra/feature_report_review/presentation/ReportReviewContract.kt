/*
 * Declares the contract between the report bottom sheet and its presenter: the presenter takes the
 * report to send and an unbind call, and it drives the view's progress, feedback and visibility
 * callbacks.
 */
package br.com.talbetra.feature_report_review.presentation

import br.com.talbetra.feature_report_review.model.ReportReviewModel

internal interface ReportReviewContract {
    interface View {
        fun showSendReportReviewSuccess()
        fun showSendReportReviewError()
        fun showProgress()
        fun hideProgress()
        fun hideReportViews()
        fun hideFeedbackViews()
    }

    interface Presenter {
        fun sendReportReview(reportReviewModel: ReportReviewModel)
        fun unbind()
    }
}
