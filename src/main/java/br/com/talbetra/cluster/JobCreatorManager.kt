/*
 * Lets the job library build a ClusterJob, given the email callback, for ClusterJob.TAG, and
 * offers static shortcuts that schedule or cancel it.
 */
package br.com.talbetra.cluster

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

class JobCreatorManager(private val updateUnmaskedEmail: (String) -> Unit): JobCreator {

    companion object {
        @JvmStatic
        fun cancelClusterJob() = ClusterJob.cancelJob()
        @JvmStatic
        fun startClusterJob(interval: Long) = ClusterJob.scheduleJob(interval)
        @JvmStatic
        fun cancelAllJobs() = cancelClusterJob()
    }

    override fun create(tag: String): Job? {
        return when (tag) {
            // Any other tag yields null.
            ClusterJob.TAG -> ClusterJob(updateUnmaskedEmail)
            else -> null
        }
    }
}
