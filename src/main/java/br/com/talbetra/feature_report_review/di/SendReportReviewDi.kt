/*
 * Registers the report-review feature's dependencies with Koin: one shared repository and one
 * shared use case, plus a new presenter built around a supplied view.
 */
package br.com.talbetra.feature_report_review.di

import br.com.talbetra.feature_report_review.presentation.ReportReviewContract
import br.com.talbetra.feature_report_review.presentation.ReportReviewPresenter
import br.com.talbetra.feature_report_review.repository.ReportReviewRepository
import br.com.talbetra.feature_report_review.repository.ReportReviewRepositoryImpl
import br.com.talbetra.feature_report_review.usecase.SendReportReviewUseCase
import br.com.talbetra.feature_report_review.usecase.SendReportReviewUseCaseImpl
import org.koin.dsl.module

val sendReportReviewDi =
    module {

        single<ReportReviewRepository> { ReportReviewRepositoryImpl(get()) }

        single<SendReportReviewUseCase> { SendReportReviewUseCaseImpl(get()) }

        // Each lookup builds a new presenter, so the caller must pass its view as a parameter,
        // while the other arguments resolve by type.
        factory<ReportReviewContract.Presenter> { (view: ReportReviewContract.View) ->
            ReportReviewPresenter(view, get(), get())
        }
    }
