/*
 * Extends BottomNavigationActivity with AndroidAnnotations wiring: it injects the application,
 * analytics, REST client and intent extras, binds views once the layout is set, and supplies a
 * typed intent builder for launching the screen. onCreate makes this activity's notifier current,
 * runs injection and the parent onCreate, restores the previous notifier, and only then sets the
 * layout. setContentView fires onViewChanged, which looks up the views and calls init. Badge
 * updates are reposted to the UI thread before reaching the parent.
 */
package talbetra.com.napps.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import java.util.HashMap;
import java.util.Map;

import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BottomNavigationActivity_ extends BottomNavigationActivity implements HasViews, OnViewChangedListener {

	/**
	 * Collects listeners registered during init_ and notifies them whenever a content view is set.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Per-activity object store keyed by class, filled only through putBean.
	 */
	private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes this activity's notifier current so listeners registered during init_ attach to it
		// and not to another component.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Runs after the notifier is restored; the override below still notifies
		// onViewChangedNotifier_, so onViewChanged runs with the views available.
		setContentView(R.layout.activity_bottom_navigation);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		app = CustomApplication_.getInstance();
		// Shares the single BaseAnalytics_, which is built from the application context on first
		// use.
		mAnalytics = BaseAnalytics_.getInstance_(this);
		mApi = RestClient_.getInstance_(this);
		injectExtras_();
	}

	private void injectExtras_() {
		// Only keys present in the bundle overwrite fields, so values set earlier survive a
		// partial intent; a null bundle changes nothing.
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(DEEPLINK_FULL_EXTRA)) {
				deeplinkFull = extras_.getString(DEEPLINK_FULL_EXTRA);
			}
			if (extras_.containsKey(DEEPLINK_ID_EXTRA)) {
				deeplinkId = extras_.getString(DEEPLINK_ID_EXTRA);
			}
			if (extras_.containsKey(LIST_URL_EXTRA)) {
				listUrl = extras_.getString(LIST_URL_EXTRA);
			}
			if (extras_.containsKey(SELLER_ID_EXTRA)) {
				sellerId = extras_.getInt(SELLER_ID_EXTRA);
			}
			if (extras_.containsKey(SELLER_NAME_EXTRA)) {
				sellerName = extras_.getString(SELLER_NAME_EXTRA);
			}
			if (extras_.containsKey(TOOLBAR_TITLE_EXTRA)) {
				toolbarTitle = extras_.getString(TOOLBAR_TITLE_EXTRA);
			}
			if (extras_.containsKey(IS_FROM_SEARCH_EXTRA)) {
				// Read with getSerializable because the builder stores it as a Boolean object.
				isFromSearch = (Boolean) extras_.getSerializable(IS_FROM_SEARCH_EXTRA);
			}
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads extras from the new intent so the fields follow a replaced intent.
		injectExtras_();
	}

	public static final String TOOLBAR_TITLE_EXTRA = "toolbarTitle";

	public static final String IS_FROM_SEARCH_EXTRA = "isFromSearch";

	public static final String SELLER_NAME_EXTRA = "sellerName";

	public static final String LIST_URL_EXTRA = "listUrl";

	public static final String DEEPLINK_FULL_EXTRA = "deeplinkFull";

	public static final String DEEPLINK_ID_EXTRA = "deeplinkId";

	public static final String SELLER_ID_EXTRA = "sellerId";

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	public <T> T getBean(java.lang.Class<T> clazz) {
		// Unchecked cast; returns null for a class that was never stored.
		return (T) beans_.get(clazz);
	}

	public <T> void putBean(java.lang.Class<T> clazz, T t) {
		beans_.put(clazz, t);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mAppBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout));
		mBottomNavigationStub = ((ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub));
		mSearchView = ((RelativeLayout) hasViews.internalFindViewById(R.id.search_view));
		mSearchText = ((NStyleEditText) hasViews.internalFindViewById(R.id.search_text));
		mSearchClear = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear));
		mSearchMic = ((NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic));
		mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
		mOnBoardingModule = ((OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule));
		searchBtn = ((ImageButton) hasViews.internalFindViewById(R.id.search_imageButton));
		// Called after all views are looked up, so init can use them; any id missing from the
		// layout leaves its field null.
		init();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void updateFeedBadge(int newBadgeCount) {
		// Posts the parent update to the UI thread with no delay, so callers on any thread can
		// update the badge.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				BottomNavigationActivity_.super.updateFeedBadge(newBadgeCount);
			}
		}, 0L);
	}

	@Override
	public void updateBadgeIntoView(int viewId, int newBadgeCount) {
		// Same UI-thread repost as updateFeedBadge, for the badge on viewId.
		UiThreadExecutor.runTask("", new Runnable() {
			@Override
			public void run() {
				BottomNavigationActivity_.super.updateBadgeIntoView(viewId, newBadgeCount);
			}
		}, 0L);
	}

	/**
	 * Typed launcher whose setters store extras under the same keys that injectExtras_ reads.
	 */
	public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragment_;
		private androidx.fragment.app.Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, BottomNavigationActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), BottomNavigationActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), BottomNavigationActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Chooses the launcher in this order: support fragment, platform fragment with
			// options, an Activity context, and otherwise a plain startActivity, where no result
			// is delivered.
			if (fragmentSupport_!= null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (fragment_!= null) {
					fragment_.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						Activity activity = ((Activity) context);
						Intent intent_ = intent;
						Bundle lastOptions_ = lastOptions;
						activity.startActivityForResult(intent_, requestCode, lastOptions_);
					} else {
						context.startActivity(intent, lastOptions);
					}
				}
			}
			// Lets the caller chain withAnimation after the launch.
			return new PostActivityStarter(context);
		}

		public IntentBuilder_ toolbarTitle(String toolbarTitle) {
			return super.extra(TOOLBAR_TITLE_EXTRA, toolbarTitle);
		}

		public IntentBuilder_ isFromSearch(Boolean isFromSearch) {
			return super.extra(IS_FROM_SEARCH_EXTRA, isFromSearch);
		}

		public IntentBuilder_ sellerName(String sellerName) {
			return super.extra(SELLER_NAME_EXTRA, sellerName);
		}

		public IntentBuilder_ listUrl(String listUrl) {
			return super.extra(LIST_URL_EXTRA, listUrl);
		}

		public IntentBuilder_ deeplinkFull(String deeplinkFull) {
			return super.extra(DEEPLINK_FULL_EXTRA, deeplinkFull);
		}

		public IntentBuilder_ deeplinkId(String deeplinkId) {
			return super.extra(DEEPLINK_ID_EXTRA, deeplinkId);
		}

		public IntentBuilder_ sellerId(int sellerId) {
			// Stored as an int, which injectExtras_ reads back with getInt.
			return super.extra(SELLER_ID_EXTRA, sellerId);
		}

	}

}
