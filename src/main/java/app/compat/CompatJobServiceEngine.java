/*
 * Adapts the platform JobServiceEngine to a JobProcessor. onStartJob stores the job parameters and
 * starts the processor, which pulls queued work through dequeueWork and finishes each item with
 * complete() on its wrapper. dequeueWork, complete and the clearing in onStopJob all hold lock
 * while using jobParams. Once onStopJob has cleared it, dequeue returns null and complete does
 * nothing.
 */
package app.compat;

import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.IBinder;

public class CompatJobServiceEngine extends JobServiceEngine implements JobProcessor.JobEngineHost {

	public final JobProcessor service;
	public final Object lock = new Object();
	public JobParameters jobParams;

	public CompatJobServiceEngine(JobProcessor service) {
		super(service);
		this.service = service;
	}

	@Override
	public IBinder getEngineBinder() {
		return getBinder();
	}

	@Override
	public JobProcessor.WorkItemHandle dequeueWork() {
		JobWorkItem work = null;
		synchronized (lock) {
			// No active job, so there is nothing to dequeue.
			if (jobParams == null) {
				return null;
			}
			try {
				work = jobParams.dequeueWork();
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
		if (work != null) {
			// Uses the service's class loader for extras, so custom Parcelable extras can be
			// unmarshalled.
			work.getIntent().setExtrasClassLoader(service.getClassLoader());
			return new JobWorkItemWrapper(work);
		}
		return null;
	}

	@Override
	public boolean onStartJob(JobParameters params) {
		this.jobParams = params;
		service.ensureProcessorRunningLocked(false);
		// Returning true keeps the job running while the processor works asynchronously.
		return true;
	}

	@Override
	public boolean onStopJob(JobParameters params) {
		// Stops the processor before clearing the parameters; its answer is returned to the
		// system, where true requests a reschedule.
		boolean res = service.doStopCurrentWork();
		synchronized (lock) {
			jobParams = null;
		}
		return res;
	}

	public final class JobWorkItemWrapper implements JobProcessor.WorkItemHandle {

		public final JobWorkItem workItem;

		public JobWorkItemWrapper(JobWorkItem workItem) {
			this.workItem = workItem;
		}

		@Override
		public void complete() {
			synchronized (lock) {
				// Skipped after onStopJob, because jobParams is then null.
				if (jobParams != null) {
					try {
						jobParams.completeWork(workItem);
					} catch (SecurityException e) {
						e.printStackTrace();
					}
				}
			}
		}

		@Override
		public Intent getIntent() {
			return workItem.getIntent();
		}
	}
}
