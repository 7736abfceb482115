/*
 * Wraps ActivityOptions in a small type whose toBundle gives the options bundle used when starting
 * an activity. The base class yields a null bundle. Both factories return ActivityOptionsWrapper,
 * which delegates to the real options.
 */
package app.compat;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

public class TransitionOptions2 {

	@NonNull
	public static TransitionOptions2 makeSceneTransitionAnimation(@NonNull Activity source, androidx.core.util.Pair<View, String>... sharedElements) {
		// Converts each androidx Pair to the platform android.util.Pair that ActivityOptions
		// expects, keeping their order; an empty varargs gives an empty array.
		Pair<View, String>[] pairs = new Pair[sharedElements.length];
		for (int i = 0; i < sharedElements.length; i++) {
			pairs[i] = Pair.create(sharedElements[i].first, sharedElements[i].second);
		}
		return new ActivityOptionsWrapper(ActivityOptions.makeSceneTransitionAnimation(source, pairs));
	}

	@NonNull
	public static TransitionOptions2 makeCustomAnimation(@NonNull Context context, int enterResId, int exitResId) {
		return new ActivityOptionsWrapper(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
	}

	/**
	 * Null means no options; ActivityOptionsWrapper overrides this.
	 */
	public Bundle toBundle() {
		return null;
	}

	public static class ActivityOptionsWrapper extends TransitionOptions2 {

		public final ActivityOptions options;

		public  ActivityOptionsWrapper(ActivityOptions options) {
			this.options = options;
		}

		@Override
		public Bundle toBundle() {
			return options.toBundle();
		}
	}
}
