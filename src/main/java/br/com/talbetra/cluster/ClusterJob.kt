/*
 * Runs a periodic background job through the evernote job library that asks a Koin-injected
 * ClusterManager to refresh cluster data. The companion schedules or cancels all jobs under TAG,
 * and the email callback reaches the manager as a Koin parameter.
 */
package br.com.talbetra.cluster

import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.TimeUnit

class ClusterJob(private val updateUnmaskedEmail: (String) -> Unit): Job(), KoinComponent {

    private val clusterManager: ClusterManager by inject { parametersOf(updateUnmaskedEmail) }

    override fun onRunJob(params: Params): Result {
        clusterManager.updateCluster()
        return Result.SUCCESS
    }

    companion object {
        const val TAG = "cluster_job_tag"
        private const val MIN_START_TIME = 15L

        @JvmStatic
        fun cancelJob() {
            JobManager.instance().cancelAllForTag(TAG)
        }

        fun scheduleJob(interval: Long) {
            // A zero or negative interval schedules nothing.
            if (interval <= 0L) return
            // The interval is in hours: 3 becomes 10,800,000 ms, used as both period and flex, and
            // setUpdateCurrent replaces any job already under this tag.
            val intervalMillis = TimeUnit.HOURS.toMillis(interval)
            JobRequest.Builder(TAG)
                .setPeriodic(intervalMillis, intervalMillis)
                .setUpdateCurrent(true)
                .build().schedule()
        }
    }
}
