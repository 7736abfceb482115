/*
 * An RxJava Action whose run casts target to the type its selector expects: 0 reports presenter
 * success, 1 completes an emitter, and any other value tells a deep-link view the action finished.
 */
package br.com.talbetra.feature_report_review.presentation

import app.launch.DeepLinkHandler
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Action

/** Runs the completion action chosen by [selector]. */
class CompletableActionRouter(val target: Any, val selector: Int) : Action {
    override fun run() {
        when (selector) {
            0 -> ReportReviewPresenter.notifyReportSent(target as ReportReviewPresenter)
            1 -> (target as CompletableEmitter).onComplete()
            else -> (target as DeepLinkHandler).view.onActionComplete()
        }
    }
}
