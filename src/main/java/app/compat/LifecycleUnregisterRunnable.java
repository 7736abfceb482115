/*
 * Wraps the removal of activity lifecycle callbacks from the application in a Runnable, so the
 * removal happens whenever the runnable is run.
 */
package app.compat;

import android.app.Application;

public class LifecycleUnregisterRunnable implements Runnable {

	public final Application application;
	public final DorveNiaPresenter.LifecycleCallbacks callback;

	public LifecycleUnregisterRunnable(Application application, DorveNiaPresenter.LifecycleCallbacks callback) {
		this.application = application;
		this.callback = callback;
	}

	@Override
	public void run() {
		application.unregisterActivityLifecycleCallbacks(callback);
	}
}
