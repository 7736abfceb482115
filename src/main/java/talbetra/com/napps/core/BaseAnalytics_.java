/*
 * Supplies one shared BaseAnalytics_ that is built lazily from the application context, with its
 * app field filled in after construction.
 */
package talbetra.com.napps.core;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseAnalytics_ extends BaseAnalytics {

	private Context context_;
	private Object rootFragment_;

	private static BaseAnalytics_ instance_;

	private BaseAnalytics_(Context context) {
		context_ = context;
	}

	private BaseAnalytics_(Context context, Object rootFragment) {
		context_ = context;
		rootFragment_ = rootFragment;
	}

	public static BaseAnalytics_ getInstance_(Context context) {
		if (instance_ == null) {
			// Clears the current view notifier while building, so the new object joins no
			// activity's view binding, then restores it.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new BaseAnalytics_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
		app = CustomApplication_.getInstance();
	}

}
