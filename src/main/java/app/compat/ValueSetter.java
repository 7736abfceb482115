/*
 * Runnable that assigns the stored value to the target callbacks' value field when run, so the
 * assignment can be deferred.
 */
package app.compat;

public class ValueSetter implements Runnable {

	public final DorveNiaPresenter.LifecycleCallbacks target;
	public final Object value;

	public ValueSetter(DorveNiaPresenter.LifecycleCallbacks target, Object value) {
		this.target = target;
		this.value = value;
	}

	@Override
	public void run() {
		target.value = value;
	}
}
