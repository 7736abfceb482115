/*
 * Rx Subscription that runs onUnsubscribe at most once and always on the Android main thread. The
 * atomic compare-and-set lets only the first unsubscribe call proceed. If that caller is off the
 * main thread, the callback is scheduled on the main-thread scheduler, so isUnsubscribed can
 * already be true before onUnsubscribe has run.
 */
package app.subscription;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public abstract class UnsubscribeOnce implements Subscription {

	public final AtomicBoolean unsubscribed = new AtomicBoolean();

	public abstract void onUnsubscribe();

	@Override
	public final boolean isUnsubscribed() {
		return unsubscribed.get();
	}

	@Override
	public final void unsubscribe() {
		if (unsubscribed.compareAndSet(false, true)) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				onUnsubscribe();
			} else {
				AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
					@Override
					public void call() {
						onUnsubscribe();
					}
				});
			}
		}
	}
}
