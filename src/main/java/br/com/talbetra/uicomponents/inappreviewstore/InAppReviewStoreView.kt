/*
 * Requests a Play in-app review flow and, when that request completes, launches it on the given
 * activity. A failed request is logged as a warning instead.
 */
package br.com.talbetra.uicomponents.inappreviewstore

import android.app.Activity
import android.content.Context
import br.com.talbetra.feature_logger.logger.HandlerLogger
import com.google.android.play.core.review.ReviewManagerFactory

object InAppReviewStoreView {
    fun show(context: Context, activity: Activity) {
        val manager = ReviewManagerFactory.create(context)

        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(
                    activity,
                    task.result
                )
            } else {
                // task.exception is wrapped as the cause of a new Exception before logging.
                HandlerLogger.sendWarn(javaClass, "In-App Review didn't work", Exception(task.exception))
            }
        }
    }
}
