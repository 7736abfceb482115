/*
 * Serves as the common base for the app's screens. It wraps each subclass layout in a shared frame
 * with toolbar, status bar and search bar, builds the cart, share and favorite menu items, and
 * reports screen analytics across the lifecycle. Subclasses call setContentView first so the
 * shared frame exists, then init to bind the toolbar views, install the action bar and start
 * micro-conversion tracking. onResume stamps a start time, registers a one-shot store
 * configuration receiver and reports screen views and a foreground running mode; onPause turns the
 * stamp into elapsed time, saves the micro-conversion session, dismisses its dialogs and reports
 * background mode. logout wipes stored user data, then requests fresh credentials.
 */
package talbetra.com.napps.core;

import android.animation.Animator;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;
import br.com.talbetra.analytics.legacy.AnalyticsEventSender;
import br.com.talbetra.analytics.microconversion.ScreenMap;
import br.com.talbetra.cluster.JobCreatorManager;
import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.core.util.CurrentCampaign;
import br.com.talbetra.core.util.StringUtilsKt;
import br.com.talbetra.domain.banner.FetchBannersUseCase;
import br.com.talbetra.domain.belvarel.SaveRunningModeUseCase;
import br.com.talbetra.domain.belvarel.SaveSessionInfoUseCase;
import br.com.talbetra.domain.messagecenter.GetUnreadMessagesCountUseCase;
import br.com.talbetra.domain.requestcredentials.GetRequestCredentialsUseCase;
import br.com.talbetra.login.SocialLoginManager;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.model.request.belvarel.RunningMode;
import br.com.talbetra.model.response.requestcredentials.RequestCredentialsResponse;
import br.com.talbetra.nslongpress.view.LongPressWrapper;
import br.com.talbetra.skucoupon.repository.SkuCouponRepository;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleStatusBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.ui.custom.manager.StyleManager;
import br.com.talbetra.ui.dialog.view.NSDialog;
import br.com.talbetra.uicomponents.text.TextUtils;
import br.com.talbetra.user.UserRepository;
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager;

import cart.CartCountHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.shoestock.R;

import app.di.service.ServiceLocator;

import app.host.ConfigHost;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import app.menu2.AnnotatedShareMenuItemView;
import app.menu2.CartMenuItemView;
import app.menu2.ShareMenuItemView;

import talbetra.com.napps.broadcast.StoreConfigBroadcastReceiver;
import talbetra.com.napps.core.analytics.salesforce.SalesForceConfig;
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.api.freedom.FreedomSubscriber;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.register.CustomerResponse;
import talbetra.com.napps.onboarding.OnBoardingModule;
import talbetra.com.napps.utils.microconversion.MicroConversionListener;
import talbetra.com.napps.utils.microconversion.MicroConversionUtils;

import org.androidannotations.api.sharedpreferences.StringPrefField;
import org.jetbrains.annotations.NotNull;

import rx.Subscription;

import smartlock.SmartLockManager;

import app.util.AppImageUtils;
import app.util.CustomerPreferences;
import app.util.FeatureToggleChecker;
import app.util.RemoteStateHolder;
import app.util.ShortcutHelper;

import app.wishlist.local.WishListLocalRepoProvider;

/**
 * Activity com menu para todas as activity que precisam desse recurso.
 */
public abstract class BaseActivity extends AppCompatActivity implements ConfigHost, MicroConversionListener {

	/**
	 * Application object used for micro-conversion; init and onPause skip that work while it is
	 * null.
	 */
	public CustomApplication app;
	public RestClient mApi;
	public FrameLayout mMainLayout;
	/**
	 * Screen-view sink; pushScreenView does nothing while this is null.
	 */
	public BaseAnalytics mAnalytics;

	/**
	 * View animated by the circular reveal in showSearchView; that method returns early if this is
	 * null.
	 */
	public View mCircularReview;
	public NStyleToolbar mToolbar;
	public NStyleStatusBar mStatusBar;
	public RelativeLayout mSearchView;
	public NStyleTextView mTitle;
	public NStyleImageView mTitleImg;
	public NStyleTextView mTitleLogout;
	public NStyleTextView mAdminButton;
	public AppBarLayout mAppBarLayout;
	public NStyleEditText mSearchText;
	public android.widget.EditText mSearchViewEditText;
	public NStyleImageView mSearchMic;
	public NStyleImageView mSearchClear;
    public RelativeLayout searchStubContainer;
    public ImageButton searchBtn;
	/**
	 * Read by onCreateOptionsMenu to decide whether to add the cart, share and favorite items;
	 * init switches it on.
	 */
	public boolean mShowOptionMenu;
	/**
	 * When set before init runs, init skips registering this activity for micro-conversion.
	 */
	public boolean mPreventMicroConversion;
	public OnBoardingModule mOnBoardingModule;

	public MenuItem mCartItem;
	public MenuItem mFavoriteItem;
	public MenuItem mShareItem;

	/**
	 * Guards subscribeFeedUpdate; starts as true.
	 */
	private boolean mMustSubscribeToFeed = true;
	public View mBottomNavigation;
	public ViewStub mBottomNavigationStub;
	public BottomNavigationView mBottomNavigationView;

	/**
	 * Created on the first subscribeFeedUpdate call and null until then.
	 */
	public List<OnFeedUpdate> mFeedListeners;
	/**
	 * Store configuration receiver currently registered, or null. onResume registers at most one;
	 * onPause and storeConfigUpdated unregister it and reset this to null.
	 */
	private StoreConfigBroadcastReceiver mStoreConfigObserver;

    /**
     * Unsubscribed by deleteObservables when set.
     */
    private Subscription mSearchSubscription;
    private AnalyticsEventSender analyticsEventSender = SalesforceAnalytics.INSTANCE;
	/**
	 * Holds the onResume timestamp in milliseconds while the screen is visible, then the elapsed
	 * milliseconds once onPause subtracts that stamp from the current time.
	 */
	private Long timeScreen = 0L;
	/**
	 * Each Lazy below resolves its dependency from ServiceLocator on the first getValue call and
	 * returns that same instance afterwards.
	 */
	private Lazy<VirtualDressingRoomManager> virtualDressingRoomManager =
			ServiceLocator.lazy(VirtualDressingRoomManager.class);
	private Lazy<SkuCouponRepository> skuCouponRepository =
			ServiceLocator.lazy(SkuCouponRepository.class);
	private Lazy<UserRepository> userRepository =
			ServiceLocator.lazy(UserRepository.class);
	private Lazy<SocialLoginManager> socialLoginManager =
			ServiceLocator.lazy(SocialLoginManager.class);
	private final Lazy<FetchBannersUseCase> fetchBannersUseCaseLazy =
			ServiceLocator.lazy(FetchBannersUseCase.class);
	private final Lazy<SchedulerStrategies> schedulerStrategies =
			ServiceLocator.lazy(SchedulerStrategies.class);
	private final Lazy<Gson> gson =
			ServiceLocator.lazy(Gson.class);
	private final Lazy<Prefs_> mPrefs =
			ServiceLocator.lazy(Prefs_.class);
	private final Lazy<GetUnreadMessagesCountUseCase> getUnreadMessagesCountUseCase =
			ServiceLocator.lazy(GetUnreadMessagesCountUseCase.class);
	private final Lazy<SaveSessionInfoUseCase> saveSessionUseCase =
			ServiceLocator.lazy(SaveSessionInfoUseCase.class);
	private final Lazy<GetRequestCredentialsUseCase> getRequestCredentialsUseCase =
			ServiceLocator.lazy(GetRequestCredentialsUseCase.class);
	private final Lazy<SaveRunningModeUseCase> saveRunningModeUseCase =
			ServiceLocator.lazy(SaveRunningModeUseCase.class);

    /**
     * Used by resetDataApp to cancel scheduled jobs through JobCreatorManager.
     */
    private void cancelJobs() {
		JobCreatorManager.cancelAllJobs();
	}

    /**
     * Looks the search stub container up once and caches it. If the layout has no such view it
     * stays null, and the show and hide methods return early.
     */
    private void findSearchStubView() {
        if (searchStubContainer == null) {
            searchStubContainer = findViewById(R.id.search_stub_container);
        }
    }

	/**
	 * Resolves the preferences from ServiceLocator on first use; getPrefs delegates here.
	 */
	@NotNull
	private Prefs_ getPrefsInject() {
		return mPrefs.getValue();
	}

	/**
	 * Click handler for the clear icon, wired in deleteSearchViewField. If createObservables has
	 * added its watcher, emptying the text also swaps the clear icon back to the mic.
	 */
	public void clearSearchText(View v) {
		mSearchText.setText("");
	}

	/**
	 * Focus listener installed by setupSearchViewFocusListener. Gaining focus opens the soft
	 * keyboard for the search field; losing focus hides it through the search bar view.
	 */
	void handleSearchFocusChanged(View v, boolean hasFocus) {
		if (hasFocus) {
			FunctionExtensionKt.showSoftKeyboard(mSearchText);
		} else {
			FunctionExtensionKt.hideSoftKeyboard(mSearchView);
		}
	}

	/**
	 * Success branch of updateRequestCredentialsAndResetData. The throws clause matches the RxJava
	 * Consumer signature that subscribe expects.
	 */
	private void saveUuidFromCredentials(RequestCredentialsResponse response) throws Exception {
		getPrefs().uuid().put(response.getUUID());
	}

	/**
	 * Error branch of the same request. Rather than leaving the uuid empty after logout, it stores
	 * a random UUID with an _anonymous suffix.
	 */
	private void saveAnonymousUuid(Throwable throwable) throws Exception {
		getPrefs().uuid().put(UUID.randomUUID() + "_anonymous");
	}

	/**
	 * Transformer passed to compose in removeClusterIds; applies the shared scheduler strategy to
	 * the completable.
	 */
	public CompletableSource scheduleClusterIds(Completable completable) {
		return schedulerStrategies.getValue().applyScheduler(completable);
	}

	/**
	 * This logger and the three below are method references given to subscribe in removeClusterIds
	 * and resetDataApp. Their throws clauses match RxJava's Action and Consumer.
	 */
	private static void logRemoveClusterIdsError(Throwable e) throws Exception {
		Timber.e("Error removing cluster ids %s", e.getLocalizedMessage());
	}

	private static void logClearWishlistError(Throwable e) throws Exception {
		Timber.e("Error clearing wishlist %s", e.getLocalizedMessage());
	}

	/**
	 * Applies the same scheduler strategy to the credentials Single used in
	 * updateRequestCredentialsAndResetData.
	 */
	public SingleSource<RequestCredentialsResponse> scheduleRequestCredentials(Single<RequestCredentialsResponse> single) {
		return schedulerStrategies.getValue().applyScheduler(single);
	}

	private static void logClusterIdsRemoved() throws Exception {
		Timber.i("Cluster Ids removed");
	}

	private static void logWishlistCleared() throws Exception {
		Timber.i("Wishlist cleared");
	}

    /**
     * Empty by default; subclasses may override it to react to network errors.
     */
    public void showNetworkError(int messageCode) {

    }

    /**
     * Empty hook, run by storeConfigUpdated after a store configuration broadcast arrives.
     */
    public void updateConfiguration() {

    }

    /**
     * Called by the receiver registered in onResume. The receiver is dropped after its first
     * update, so each resume delivers at most one update. The next onResume registers a new
     * receiver if StyleManager.REGISTER_UPDATE is still set.
     */
    @Override
    public void storeConfigUpdated() {
        if (mStoreConfigObserver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mStoreConfigObserver);
            mStoreConfigObserver = null;
        }
        updateConfiguration();
    }

    /**
     * sendManualScreenView reads entries 0 to 3 of this list, so implementations must return at
     * least four elements; otherwise get throws IndexOutOfBoundsException.
     */
    public abstract ArrayList<String> screenOtherDimensions();

    /**
     * Passed to saveSession by init.
     */
    public abstract String pageLocation();

    public abstract String pageType();

    /**
     * Sent by onResume as the page name argument of sendManualScreenView.
     */
    public abstract String screenClass();

    /**
     * Used by the screen-view pushes in onResume and onPause, and as the page location of the
     * manual screen view.
     */
    public abstract String screenName();

    public NStyleToolbar getToolbar() {
        return mToolbar;
    }

    /**
     * When scrollable, the flags let the toolbar scroll away and return on any upward scroll, with
     * the default AppBarLayout behavior attached. Otherwise the flags are zero and the behavior is
     * removed, which pins the bar. The toolbar params are changed in place. The method expects
     * mAppBarLayout to be bound once the toolbar has params, and both params must be of the cast
     * types.
     */
    public void setToolbarScrollable(boolean isScrollable) {
        Toolbar toolbar = mToolbar;
        if (toolbar != null && toolbar.getLayoutParams() != null && mAppBarLayout.getLayoutParams() != null) {
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
            CoordinatorLayout.LayoutParams tabParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();

            if (isScrollable) {
                layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                tabParams.setBehavior(new AppBarLayout.Behavior());
            } else {
                layoutParams.setScrollFlags(0);
                tabParams.setBehavior(null);
            }
            mAppBarLayout.setLayoutParams(tabParams);
        }
    }

    /**
     * Makes focusing the search field show the soft keyboard and routes focus changes to
     * handleSearchFocusChanged. Does nothing without a search field.
     */
    public void setupSearchViewFocusListener() {
        if (mSearchText != null) {
            mSearchText.setShowSoftInputOnFocus(true);
            mSearchText.setOnFocusChangeListener(this::handleSearchFocusChanged);
        }
    }

    /**
     * Loads the store's dynamic logo URL into the title image, unless this is the home screen and
     * the logo has already loaded there once. Nothing happens when any part of the configuration
     * chain is missing or the URL is null or empty.
     */
    public void checkAndUpdateLogo(boolean isHome) {
        StoreConfig storeConfig = getStoreConfig();
        if (!isHome || !CustomApplication.DYNAMIC_HOME_LOGO_LOADED) {
            if (storeConfig != null && storeConfig.getConfiguration() != null && storeConfig.getConfiguration().getApp() != null &&
                    storeConfig.getConfiguration().getApp().getDynamicLogo() != null && !TextUtils.isNullOrEmpty(storeConfig.getConfiguration().getApp().getDynamicLogo().getUrl())) {
                AppImageUtils.getInstance(getContext()).loadImageWithOptions(storeConfig.getConfiguration().getApp().getDynamicLogo().getUrl(), mTitleImg, 0, R.drawable.logo_home, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Only a successful home load sets the process-wide flag. Later home calls
                        // skip the reload, while other screens reload on every call.
                        if (isHome) {
                            CustomApplication.DYNAMIC_HOME_LOGO_LOADED = true;
                        }
                        return false;
                    }

                }, false);
            }
        }
    }

    /**
     * Hides the search stub container, or does nothing when the layout has none.
     */
    public void hideSearchStubView() {
        findSearchStubView();
        if(searchStubContainer == null){
            return;
        }
        searchStubContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the search stub container, or does nothing when the layout has none.
     */
    public void showSearchStubView() {
        findSearchStubView();
        if(searchStubContainer == null){
            return;
        }
        searchStubContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The same listener can be added more than once. Each unsubscribeFeedUpdate call removes one
     * occurrence.
     */
    public void subscribeFeedUpdate(OnFeedUpdate listener) {
        if (mMustSubscribeToFeed) {
            if (mFeedListeners == null) {
                mFeedListeners = new ArrayList<>();
            }
            mFeedListeners.add(listener);
        }
    }

    /**
     * Null listeners, and calls made before any subscription, are ignored.
     */
    public void unsubscribeFeedUpdate(OnFeedUpdate listener) {
        if (mFeedListeners != null && listener != null) {
            mFeedListeners.remove(listener);
        }
    }

    /**
     * Returns false when no search field is bound.
     */
    public Boolean isSearchViewFocused() {
        if (mSearchText != null) {
            return mSearchText.isFocused();
        } else {
            return false;
        }
    }

	@Override
	public Context getContext() {
		return this;
	}

	/**
	 * No micro-conversion screen by default; screens that take part override this.
	 */
	@Override
	public ScreenMap getMicroConversionScreen() {
		return null;
	}

	/**
	 * Looks views up by id, so it must run after setContentView has installed the base layout.
	 * Subclasses set mPreventMicroConversion before calling it if they want to skip tracking.
	 */
	public void init() {
		mToolbar = findViewById(R.id.toolbar);
		mTitle = findViewById(R.id.toolbar_title);
		mTitleImg = findViewById(R.id.toolbar_image);
		mTitleLogout = findViewById(R.id.toolbar_logout_button);
		mStatusBar = findViewById(R.id.base_status_bar);
		mAdminButton = findViewById(R.id.toolbar_admin_button);

		setupSearchViewFocusListener();
		// The toolbar becomes the action bar. The built-in title is cleared because the custom
		// title views show the title instead.
		setSupportActionBar(mToolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(null);
		}

		// Enables the cart, share and favorite items that onCreateOptionsMenu adds.
		showOptionMenu(true);

		getWindow().setStatusBarColor(Color.TRANSPARENT);

		// Starts with the search bar hidden and its clear button wired.
		deleteSearchViewField();
		if (!mPreventMicroConversion) {
			if (app != null) {
				app.setMicroConversion(this);
				app.setupMicroConversion();
			}
		}
		checkAndUpdateLogo(false);
        // Records a session under this screen's pageLocation.
        saveSession(pageLocation());
	}

	/**
	 * A ViewStub can only be inflated once, so the inflated view is cached and reused on later
	 * calls. The main layout then gets a bottom margin of one action bar height.
	 */
	public void addBottomNavigation() {
		if (mBottomNavigation == null) {
			mBottomNavigation = mBottomNavigationStub.inflate();
		}
		mBottomNavigationView = mBottomNavigation.findViewById(R.id.bottom_navigation);
		// The cast requires the main layout's params to be CoordinatorLayout params.
		ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mMainLayout.getLayoutParams();
		TypedValue typedValue = new TypedValue();
		// leaves room for the bottom navigation below the main layout
		if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
			// Example: an actionBarSize of 56dp on a screen of density 3.0 gives a 168 pixel
			// margin. If the attribute does not resolve, the margin keeps its previous value.
			layoutParams.bottomMargin = TypedValue.complexToDimensionPixelSize(typedValue.data,
					getResources().getDisplayMetrics());
		}
		mMainLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Expects mSearchClear to be bound whenever mSearchView is.
	 */
	public void deleteSearchViewField() {
		if (mSearchView != null) {
            mSearchView.setVisibility(View.GONE);
			mSearchClear.setOnClickListener(v -> clearSearchText(v));
		}
	}

    public void hideSearchButton() {
        if (this.searchBtn != null) {
            this.searchBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike hideSearchButton, this requires searchBtn to be bound.
     */
    public void showSearchBtn() {
        searchBtn.setVisibility(View.VISIBLE);
    }

	/**
	 * Persists micro-conversion state and closes its dialogs, unregisters the store receiver, then
	 * closes the visit timer before reporting background mode.
	 */
	@Override
	public void onPause() {
		super.onPause();

		if (getPrefs() != null && app != null) {
			StringPrefField microSession = getPrefs().microSession();
			MicroConversionUtils micro = app.micro;
			// A null JSON result is stored as an empty string.
			String session = micro.getGson().toJson(micro.getSession());
			microSession.put(session == null ? "" : session);
			MicroConversionUtils microConversion = app.micro;
			// Dismisses every micro-conversion dialog and empties the list. Any exception here is
			// logged under the MICRO_CONVERSION tag, and the rest of onPause still runs.
			try {
				Iterator<NSDialog> iterator = microConversion.getDialogs().iterator();
				while (iterator.hasNext()) {
					DialogFragment dialog = iterator.next();
					if (dialog != null) {
						dialog.dismiss();
					}
				}
				microConversion.getDialogs().clear();
			} catch (Exception e) {
				Timber.tag("MICRO_CONVERSION").e(e);
			}
		}

		if (mStoreConfigObserver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mStoreConfigObserver);
			mStoreConfigObserver = null;
		}
        // Example: resumed at 1,000,000 ms and paused at 1,003,500 ms leaves 3500, which
        // getTimeScreenConverted turns into 3 seconds.
        timeScreen = System.currentTimeMillis() - timeScreen;
		validatePushScreenViewEvent();
		saveRunningMode(RunningMode.BACKGROUND);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers only when style updates are enabled and no receiver is held. Setting the
		// listener routes broadcasts to storeConfigUpdated.
		if (StyleManager.REGISTER_UPDATE && mStoreConfigObserver == null) {
			StoreConfigBroadcastReceiver receiver = new StoreConfigBroadcastReceiver();
			receiver.storeConfigListener = this;
			LocalBroadcastManager.getInstance(getContext())
					.registerReceiver(receiver, new IntentFilter("talbetra.com.napps.broadcast.STORE_CONFIG_UPDATED_BROADCAST_INTENT"));
			mStoreConfigObserver = receiver;
		}

		// Long-press support is initialised only while feature toggle 24 is on in the store
		// configuration.
		if (FeatureToggleChecker.isToggleEnabled(getStoreConfig(), 24)) {
			LongPressWrapper.init(getContext());
		}

        // Start stamp that onPause converts to elapsed time.
        timeScreen = System.currentTimeMillis();
		pushScreenView(screenName());
		sendManualScreenView(screenName(), screenClass(), pageType(), screenOtherDimensions());
		saveRunningMode(RunningMode.FOREGROUND);
	}

	/**
	 * Whole seconds, rounded down: 2999 ms gives 2. The result is only a duration after onPause
	 * has run.
	 */
	public Integer getTimeScreenConverted(){
	    return Long.valueOf(timeScreen).intValue() / 1000;
    }

	public OnBoardingModule getOnBoardingModule() {
		return mOnBoardingModule;
	}

	public void showAdminButton() {
		mAdminButton.setVisibility(View.VISIBLE);
	}

    public String searchTerm() {
        return mSearchText != null ? mSearchText.getText().toString() : "";
    }

	private void validatePushScreenViewEvent() {
		// Re-sends the screen view on pause only when the screen stayed at least three whole
		// seconds. For example, 2.9 s converts to 2, which does not pass.
		if (getTimeScreenConverted() > 2) {
			pushScreenView(screenName());
		}
	}

	/**
	 * Public method for push screen view to analytics
	 *
	 * @param screenName
	 */
	public void pushScreenView(final String screenName) {
		// Null or empty names are skipped, as is a missing analytics sink.
		if (!TextUtils.isNullOrEmpty(screenName)) {
			if (mAnalytics != null) {
				mAnalytics.pushScreenView(screenName);
			}
		}
	}

	/**
	 * Gathers user data from UserRepository together with the current campaign and four extra
	 * dimensions, and sends them with the current time. otherDimensions must hold at least four
	 * entries.
	 */
	public void sendManualScreenView(
        String pageLocation,
        String pageName,
        String pageType,
        ArrayList<String> otherDimensions
    ) {
		// The user id fills two argument slots, one slot gets an empty string, and the page
		// location is shortened by cutScreenName.
		JavaWrapperSendAnalytics.sendAllManualScreenView(
			userRepository.getValue().getUserId(),
			CustomerPreferences.slugify(userRepository.getValue().getCity(), userRepository.getValue().getUf()),
			pageType,
			userRepository.getValue().getCurrentPostalCode(),
			CurrentCampaign.getInstance().getCurrentCampaign(),
			otherDimensions.get(0),
			otherDimensions.get(1),
			otherDimensions.get(2),
			otherDimensions.get(3),
			userRepository.getValue().getCnpj(),
			userRepository.getValue().getGender(),
			userRepository.getValue().getUserId(),
			"",
			StringUtilsKt.cutScreenName(pageLocation),
			pageName,
			System.currentTimeMillis()
		);
	}

	/**
	 * Reads the configuration from the application singleton on every call. It may be null, which
	 * checkAndUpdateLogo checks for.
	 */
	public StoreConfig getStoreConfig() {
		return CustomApplication.getInstance().getStoreConfig();
	}

	/**
	 * Builds, but does not show, a non-cancelable dialog with DialogTheme; the caller adds buttons
	 * and shows it. The overload below does the same with string resource ids.
	 */
	public AlertDialog.Builder createDialog(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
		builder.setTitle(title);
		builder.setCancelable(false);
		builder.setMessage(message);
		return builder;
	}

	public AlertDialog.Builder createDialog(int titleRes, int messageRes) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
		builder.setTitle(titleRes);
		builder.setCancelable(false);
		builder.setMessage(messageRes);
		return builder;
	}

	/**
	 * Every screen layout is inflated into the main_layout frame of activity_base, so the shared
	 * toolbar and status bar surround it. mMainLayout is bound here for addBottomNavigation.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.activity_base);
		mMainLayout = findViewById(R.id.main_layout);
		LayoutInflater.from(this).inflate(layoutResID, mMainLayout);
	}

	@Override
	public void setContentView(View view) {
		// Same wrapping for a ready-made view, added as a child of the main layout.
		super.setContentView(R.layout.activity_base);
		mMainLayout = findViewById(R.id.main_layout);
		mMainLayout.addView(view);
	}

	/**
	 * Muda o titulo
	 * 
	 * @param resId
	 */
	@Override
	public void setTitle(int resId) {
		// Requires init to have bound mTitle and mTitleImg. A resource title always shows the text
		// and hides the logo image.
		mTitle.setText(resId);
		mTitle.setVisibility(View.VISIBLE);
		mTitleImg.setVisibility(View.GONE);
	}

	/**
	 * Muda o titulo da action bar.
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		// Three cases: null hides both title text and logo; a blank string, such as two spaces,
		// shows the logo image instead of text; any other string shows the text and hides the
		// logo. Nothing happens before mTitle is bound.
		if (mTitle != null) {
			if (title == null) {
				mTitleImg.setVisibility(View.GONE);
				mTitle.setVisibility(View.GONE);
			} else if (title.trim().length() == 0) {
				mTitle.setText("");
				mTitleImg.setVisibility(View.VISIBLE);
				mTitle.setVisibility(View.GONE);
			} else {
				mTitle.setText(title);
				mTitle.setVisibility(View.VISIBLE);
				mTitleImg.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Muda o titulo da action bar Sign Out.
	 * 
	 * @param title
	 */
	public void setTitleLogout(String title){
		// Also hides the logo image while the logout label is shown.
		if(mTitleLogout != null) {
			mTitleLogout.setText(title);
			mTitleLogout.setVisibility(View.VISIBLE);
			mTitleImg.setVisibility(View.GONE);
		}
	}

	public void setAppBarExpanded(boolean expanded,boolean animate) {
        mAppBarLayout.setExpanded(expanded,animate);
    }

	/**
	 * Esconde o titulo de Sign Out
	 */
	public void hideTitleLogout() {
		if(mTitleLogout != null)
			mTitleLogout.setVisibility(View.GONE);
	}

	/**
	 * Set status bar style
	 * 
	 * @param style
	 */
	public void setStatusBarStyle(String style) {
		mStatusBar.setStyle(style);
	}

	/**
	 * Set toolbar icon
	 * 
	 * @param style
	 */
	public void setToolbarIconClose(String style) {
		// Only acts once an action bar exists, that is after init. It styles the toolbar, sets the
		// back arrow and sets the title's left margin to zero through setupToolbarTitle(true).
		if (getSupportActionBar() != null) {
			mToolbar.setStyle(style);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
			setupToolbarTitle(true);
		}
	}

	public void setTextSearchComponent(String text) {
		if (mSearchText != null) {
			// A null text clears the field instead of reaching setText.
			if (text != null) {
				mSearchText.setText(text);
			} else {
				mSearchText.setText("");
			}
		}
	}

	public void setSearchViewRequestFocus() {
		if (mSearchText != null) {
			mSearchText.requestFocus();
			// Places the cursor after the last character before opening the keyboard.
			mSearchText.setSelection(mSearchText.length());
			FunctionExtensionKt.showSoftKeyboard(mSearchText);
		}
	}

	/**
	 * clearText is unboxed, so it must not be null.
	 */
	public void hideSearchView(Boolean clearText) {
		if (mSearchText != null) {
			if (clearText) {
				mSearchText.setText("");
			}
			mSearchView.setVisibility(View.GONE);
			mTitle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the search view.
	 */
	public void showSearchView() {
		// Returns without changing any visibility when any of the four views is missing.
		if (mTitle == null || mTitleImg == null || mSearchView == null || mCircularReview == null) {
			Timber.d("Handler nullable view when called showSearchView");
			return;
		}
		mTitle.setVisibility(View.GONE);
		mTitleImg.setVisibility(View.GONE);
		mSearchView.setVisibility(View.INVISIBLE);

		mCircularReview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removes itself first, so the reveal starts once rather than on every frame.
				// Running in pre-draw means the view's bounds are already laid out.
				mCircularReview.getViewTreeObserver().removeOnPreDrawListener(this);
				// get the center for the clipping circle
				int cx = (mCircularReview.getLeft() + mCircularReview.getRight()) / 2;
				int cy = (mCircularReview.getTop() + mCircularReview.getBottom()) / 2;
				// Example: bounds left 0, right 1080, top 0 and bottom 168 give a centre of (540,
				// 84) and a final radius of 1080.
				int finalRadius = Math.max(mCircularReview.getWidth(), mCircularReview.getHeight());
				// create the animator for this view (the start radius is zero)
				Animator anim = ViewAnimationUtils.createCircularReveal(mCircularReview, cx, cy, 0, finalRadius);

				anim.setDuration(500);
				anim.start();
				mSearchView.setVisibility(View.VISIBLE);
				mCircularReview.setVisibility(View.VISIBLE);
				// Returning true lets the current frame draw.
				return true;
			}
		});
	}

	/**
	 * This method configures all the necessary observables for the search menu and search button
	 * It is important to know that it is using Common Object in order to share the observable across all the others
	 * include the Composed for the Search Text Observable that all of them share.
	 */
	public void createObservables() {
		// Each shared observable is built only when RemoteStateHolder has none. The first screen
		// to call this therefore binds them to its own views, and later screens reuse them until
		// deleteObservables clears them.
		final NStyleEditText textSearch = mSearchText;

		if (RemoteStateHolder.getInstance().stringSubject == null) {
			RemoteStateHolder holder = RemoteStateHolder.getInstance();
			// Throws a NullPointerException with the message view == null if the search field is
			// missing.
			Objects.requireNonNull(textSearch, "view == null");
			// Emits the search term as a String on the main thread, 400 ms after typing stops.
			// replay(1) replays the latest term to each new subscriber.
			holder.stringSubject = RxTextView.textChanges(textSearch)
					.debounce(400L, TimeUnit.MILLISECONDS)
					.map(CharSequence::toString)
					.observeOn(AndroidSchedulers.mainThread())
					.replay(1);
		}

		if (RemoteStateHolder.getInstance().resultSubject == null) {
			RemoteStateHolder holder = RemoteStateHolder.getInstance();
			Objects.requireNonNull(textSearch, "view == null");
			// Emits editor action events from the keyboard, for example the search key.
			holder.resultSubject = RxTextView.editorActionEvents(textSearch)
					.observeOn(AndroidSchedulers.mainThread());
		}

		final NStyleImageView micButton = mSearchMic;
		if (RemoteStateHolder.getInstance().voidSubject == null) {
			RemoteStateHolder holder = RemoteStateHolder.getInstance();
			// Same null check for the mic button, whose clicks are delivered on the main thread.
			Objects.requireNonNull(micButton, "view == null");
			holder.voidSubject = RxView.clicks(micButton)
					.observeOn(AndroidSchedulers.mainThread());
		}

		// Adds a new watcher on each call. Any text shows the clear icon and hides the mic; an
		// empty field does the reverse.
		mSearchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() > 0){
					mSearchMic.setVisibility(View.GONE);
					mSearchClear.setVisibility(View.VISIBLE);
				}else{
					mSearchMic.setVisibility(View.VISIBLE);
					mSearchClear.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Unsubscribes the search subscription and deletes all the references for the Menu Search observables
	 */
	public void deleteObservables(){

		// Dropping the holder's references lets the next createObservables build new observables
		// bound to the current views.
		if(mSearchSubscription!=null) mSearchSubscription.unsubscribe();

		RemoteStateHolder.getInstance().stringSubject = null;
		RemoteStateHolder.getInstance().voidSubject = null;
		RemoteStateHolder.getInstance().resultSubject = null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Items are ordered favorite (0), share (1), cart (2). The cart badge starts from the
	    // count stored in preferences.
	    if (mShowOptionMenu) {
            mCartItem = menu.add(0, R.string.title_cart, 2, getString(R.string.title_cart));
            CartMenuItemView mCartView = new CartMenuItemView(this);
            mCartView.setBadgeCount(CartCountHelper.getCount(getPrefs()));
            mCartView.setOnClickListener(mCartView);
            mCartItem.setActionView(mCartView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            if (mToolbar != null) {
                // The share item goes into the toolbar's own menu rather than the menu parameter.
                // mShareItem must be non-null afterwards, since the next lines use it
                // unconditionally.
                mShareItem = mToolbar.getMenu().add(0, R.string.title_shared, 1, getString(R.string.title_shared));
            }

            AnnotatedShareMenuItemView mShareView = new AnnotatedShareMenuItemView(this);
            // The view is built in code, so onFinishInflate is called by hand.
            mShareView.onFinishInflate();
            mShareItem.setActionView(mShareView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            mFavoriteItem = menu.add(0, R.id.button_favorite, 0, R.string.menu_wish_list);
            mFavoriteItem.setCheckable(true);
            mFavoriteItem.setActionView(R.layout.button_favorite).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The first call creates the share item with a populated AnnotatedShareMenuItemView. Later
	 * calls only update the product name, URL and tracking label on the existing view.
	 */
	public void createOptionMenuShare(String productName, String shareUrl, String shareTrack) {
		if (mShareItem == null && mToolbar != null) {
			mShareItem = mToolbar.getMenu().add(0, R.string.title_shared, 0, getString(R.string.title_shared));
			AnnotatedShareMenuItemView mShareView = new AnnotatedShareMenuItemView(this);

			mShareView.onFinishInflate();
			mShareView.productName = productName;
			mShareView.shareUrl = shareUrl;
			mShareView.trackingLabel = shareTrack;
			mShareView.setOnClickListener(mShareView);
			mShareItem.setActionView(mShareView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			return;
		}

		if (mShareItem != null) {
			// The cast requires the installed action view to be a ShareMenuItemView.
			ShareMenuItemView mShareView = (ShareMenuItemView) mShareItem.getActionView();
			mShareView.productName = productName;
			mShareView.shareUrl = shareUrl;
			mShareView.trackingLabel = shareTrack;
			mShareView.setOnClickListener(mShareView);
		}
	}

	public void showOptionMenu(boolean show) {
		mShowOptionMenu = show;
	}

	/**
	 * Reads the stored cart count and pushes it to the launcher shortcut on API 25 and above,
	 * where app shortcuts exist, and to the cart badge when the item exists.
	 */
	public void updateCartIcon() {
		int itemCount = CartCountHelper.getCount(getPrefs());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
			ShortcutHelper.updateCartShortcut(this, itemCount);
		}
		if (mCartItem != null) {
			CartMenuItemView mCartView = (CartMenuItemView) mCartItem.getActionView();
			mCartView.setBadgeCount(itemCount);
		}
	}

	/**
	 * Fetches new request credentials off the main thread and stores the returned UUID, or an
	 * anonymous one on error.
	 */
	private void updateRequestCredentialsAndResetData() {
		getRequestCredentialsUseCase.getValue().invoke()
			.compose(single -> scheduleRequestCredentials(single))
			.subscribe(response -> saveUuidFromCredentials(response),
					   throwable -> saveAnonymousUuid(throwable));
	}

	/**
	 * The title's left margin is activity_vertical_margin for the normal toolbar and zero when the
	 * close icon is shown. The float dimension is truncated to int pixels.
	 */
	public void setupToolbarTitle(boolean isCloseButton){
		if(getSupportActionBar() != null){
			Toolbar.LayoutParams lps = (Toolbar.LayoutParams)mTitle.getLayoutParams();
			int margin;
			if(!isCloseButton){
				margin = (int) getResources().getDimension(R.dimen.activity_vertical_margin);
			}else {
				margin = 0;
			}
			lps.leftMargin = margin;
			mTitle.setLayoutParams(lps);
		}
	}

	/**
	 * Sends the logout event, clears stored credentials and customer data, signs out of social
	 * login and Smart Lock, cancels jobs, then clears the wishlist, analytics uuid, dressing room,
	 * SKU coupons, postal code and cluster ids.
	 */
	public void resetDataApp() {
        analyticsEventSender.sendLogout();
		Prefs_ prefs = getPrefs();
		Gson gsonValue = gson.getValue();
		StoreConfig storeConfig = CustomApplication.getInstance().getStoreConfig();
		// The customer is read before the preferences are wiped, so the Salesforce contact key is
		// reset only when someone was logged in and toggle 11 is on.
		CustomerResponse customer = CustomerPreferences.getCustomer(prefs, gsonValue);
		if (FeatureToggleChecker.isToggleEnabled(storeConfig, 11) && customer != null) {
			try {
				SalesForceConfig.updateContactKey(" ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Token, user and cart fields are set to null, while lastZipCode and method get an empty
		// string.
		getPrefs().accessToken().put(null);
		getPrefs().refreshToken().put(null);
		getPrefs().tokenType().put(null);
		getPrefs().userName().put(null);
		getPrefs().cart().put(null);
		getPrefs().cartTotalItems().put(null);
		getPrefs().uuid().put(null);
		getPrefs().lastZipCode().put("");
		getPrefs().userPreferences().put(null);
		getPrefs().unmaskedEmail().put(null);
		getPrefs().method().put("");
		// Also removes the saved customer and both coupon headers.
		CustomerPreferences.saveCustomer(getPrefs(), null, gson.getValue());
        CustomerPreferences.removeHeader("currentCoupon", getPrefs(), gson.getValue());
        CustomerPreferences.removeHeader("coupon", getPrefs(), gson.getValue());

        socialLogout();
        SmartLockManager.getInstance(this).disableAutoSignIn();

		cancelJobs();

		// The wishlist clear runs asynchronously with a new SchedulerStrategies, and its result is
		// only logged.
		WishListLocalRepoProvider.createRepo(this).clear()
			.compose(completable -> new SchedulerStrategies().applyScheduler(completable))
			.subscribe(BaseActivity::logWishlistCleared, BaseActivity::logClearWishlistError);
        br.com.talbetra.analytics.BaseAnalytics.INSTANCE.clearUuid();
		virtualDressingRoomManager.getValue().restart();
		removeAllSkuCoupon();
		removePostalCode();
		removeClusterIds();
    }

	/**
	 * Runs after resetDataApp, so the uuid nulled there is replaced by the credentials request.
	 */
	public void logout() {
        this.resetDataApp();
        this.updateRequestCredentialsAndResetData();
	}

	/**
	 * Resets the location held by UserRepository: empty postal code, city code 0, no state and no
	 * free-shipping eligibility.
	 */
	private void removePostalCode() {
	    userRepository.getValue().setCurrentPostalCode("");
	    userRepository.getValue().setCurrentCityCode(0);
	    userRepository.getValue().setCurrentUF(null);
	    userRepository.getValue().setEligibleFreeShipping(false);
    }

	/**
	 * Calls the repository's suspend function from Java through a bare Continuation. Its result,
	 * including any failure, is ignored.
	 */
	private void removeAllSkuCoupon() {
		skuCouponRepository.getValue().removeAll(new Continuation<Unit>() {
			@Override
			public void resumeWith(@NotNull Object o) {
			}

			@NotNull
			@Override
			public CoroutineContext getContext() {
				return EmptyCoroutineContext.INSTANCE;
			}
		});

	}

	/**
	 * Clears stored cluster ids asynchronously; success and failure are only logged.
	 */
	private void removeClusterIds() {
		fetchBannersUseCaseLazy.getValue()
			.clearClusterIds()
			.compose(completable -> scheduleClusterIds(completable))
			.subscribe(BaseActivity::logClusterIdsRemoved, BaseActivity::logRemoveClusterIdsError);
	}

	/**
	 * Logs out of both Facebook and Google sign-in.
	 */
	private void socialLogout() {
		socialLoginManager.getValue().withFacebook(this).doLogout();
		socialLoginManager.getValue().withGoogle(this).doLogout();
	}

    /**
     * Empty hook receiving the subscriber whose refresh token expired; subclasses may override it.
     */
    public void onRefreshTokenExpired(FreedomSubscriber s) {

    }

	/**
	 * Returns the lazily resolved preferences instance.
	 */
	public Prefs_ getPrefs() {
		return getPrefsInject();
	}

    /**
     * Returns the use case's count as is.
     */
    public Integer getUnreadMessagesCount() {
        return getUnreadMessagesCountUseCase.getValue().invoke();
    }

    private void saveRunningMode(RunningMode runningMode) {
		saveRunningModeUseCase.getValue().invoke(runningMode);
	}

	private void saveSessionInfo() {
		saveSessionUseCase.getValue().invoke(pageLocation());
	}

	/**
	 * Records the session under the given screen name.
	 */
	public void saveSession(String screenName) {
		saveSessionUseCase.getValue().invoke(screenName);
    }

	/**
	 * Listener type stored by subscribeFeedUpdate; it receives a badge count.
	 */
	public interface OnFeedUpdate {
		void updateFeedBadge(int count);
	}
}
