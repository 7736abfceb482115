package app.subscription;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import functions.Action;
import rx.Subscription;
import schedulers.MainSchedulers;

/**
 * A Subscription whose cleanup runs at most once and always on the main thread.
 */
public abstract class UnsubscribeOnce implements Subscription {

	public final AtomicBoolean unsubscribed = new AtomicBoolean();

	public abstract void onUnsubscribe();

	@Override
	public final boolean isUnsubscribed() {
		return unsubscribed.get();
	}

	@Override
	public final void unsubscribe() {
		// compareAndSet lets only the first caller through, even when callers race across threads.
		if (unsubscribed.compareAndSet(false, true)) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				onUnsubscribe();
			} else {
				// Off the main thread the cleanup is posted, so isUnsubscribed() is already true
				// before onUnsubscribe runs.
				MainSchedulers.mainThread().createWorker().schedule(new Action() {
					@Override
					public void call() {
						onUnsubscribe();
					}
				});
			}
		}
	}
}
